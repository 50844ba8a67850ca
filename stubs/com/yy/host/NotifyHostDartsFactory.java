// Host stand-in: registers the host cores that the notify task stands in for (subscriptions, settings).
package com.yy.host;

import com.garvato.core.setting.ISettingCore;
import com.garvato.core.subscribe.ISubscribeCore;

public class NotifyHostDartsFactory extends StandInDartsFactory {

    public NotifyHostDartsFactory() {
        put(ISubscribeCore.class, new SubscribeCoreStandIn());
        put(ISettingCore.class, new SettingCoreStandIn());
    }

    @Override
    public String getDartsFactoryName() {
        return "NotifyHostDartsFactory";
    }
}
