// Host stand-in: registers the host's cores that share, activity tracking, VIP and plug-in checks use.
package com.yy.host;

import com.garvato.core.updateversion.IUpdateVersionCore;

public class RestHostDartsFactory extends StandInDartsFactory {

    public RestHostDartsFactory() {
        put(IUpdateVersionCore.class, new UpdateVersionCoreStandIn());
    }

    @Override
    public String getDartsFactoryName() {
        return "RestHostDartsFactory";
    }
}
