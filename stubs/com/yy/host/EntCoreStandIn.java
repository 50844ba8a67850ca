// Host stand-in (the host hands this core in): the transport to the ent service.
package com.yy.host;

import com.garvato.core.ent.IEntCoreManagerV2Core;

public class EntCoreStandIn implements IEntCoreManagerV2Core {

    /** The SvcSetting ordinal that the servers were last registered for; -1 before any. */
    public volatile int registeredSvcSetting = -1;

    @Override
    public void register(String servers, int svcSetting) {
        registeredSvcSetting = svcSetting;
    }
}
