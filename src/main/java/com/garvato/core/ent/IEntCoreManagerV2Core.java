package com.garvato.core.ent;

import com.garvato.core.IBaseCore;

/**
 * The host's transport to the ent service.
 */
public interface IEntCoreManagerV2Core extends IBaseCore {

    /**
     * Points the transport's servers at an environment (a BaseEnv.SvcSetting ordinal).
     */
    void register(String servers, int svcSetting);
}
