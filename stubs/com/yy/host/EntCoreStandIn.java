// Host stand-in (the host hands this core in): the transport to the ent service, which carries each
// message to the ent server stand-in and its answer back on the main thread.
package com.yy.host;

import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Arrays;

public class EntCoreStandIn implements IEntCoreManagerV2Core {

    /** The SvcSetting ordinal that the servers were last registered for; -1 before any. */
    public volatile int registeredSvcSetting = -1;

    /** The service at the other end of the transport. */
    public final EntServerStandIn server = new EntServerStandIn();

    @Override
    public void register(String servers, int svcSetting) {
        registeredSvcSetting = svcSetting;
    }

    @Override
    public void send(Uint32 maxType, Uint32 minType, byte[] body, Receiver receiver) {
        final byte[] wire = Arrays.copyOf(body, body.length);
        YYTaskExecutor.postToMainThread(() -> server.serve(maxType, minType, wire, receiver));
    }
}
