package com.garvato.core.ent;

import com.garvato.core.IBaseCore;
import com.yy.mobile.yyprotocol.core.Uint32;

/**
 * The host's transport to the ent service.
 */
public interface IEntCoreManagerV2Core extends IBaseCore {

    /**
     * Points the transport's servers at an environment (a BaseEnv.SvcSetting ordinal).
     */
    void register(String servers, int svcSetting);

    /**
     * Sends one message, its (max, min) type and encoded body, to the ent service. The service's
     * answer comes back later through the receiver, once: its own type and body, or an EntError.
     */
    void send(Uint32 maxType, Uint32 minType, byte[] body, Receiver receiver);

    interface Receiver {

        void onReceive(Uint32 maxType, Uint32 minType, byte[] body);

        void onError(EntError error);
    }
}
