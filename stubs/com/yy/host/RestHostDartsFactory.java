// Host stand-in: registers the host's cores that share, activity tracking, VIP and plug-in checks use.
package com.yy.host;

import com.garvato.core.share.IShareInfoCore;
import com.garvato.core.updateversion.IUpdateVersionCore;
import com.garvato.core.vip.IVipCore;

public class RestHostDartsFactory extends StandInDartsFactory {

    public RestHostDartsFactory() {
        put(IUpdateVersionCore.class, new UpdateVersionCoreStandIn());
        put(IShareInfoCore.class, new ShareInfoCoreStandIn());
        put(IVipCore.class, new VipCoreStandIn());
    }

    @Override
    public String getDartsFactoryName() {
        return "RestHostDartsFactory";
    }
}
