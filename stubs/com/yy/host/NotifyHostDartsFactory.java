// Host stand-in: registers the host cores that the notify task stands in for (subscriptions, settings).
package com.yy.host;

import com.garvato.core.setting.ISettingCore;
import com.garvato.core.subscribe.ISubscribeCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.Map;

public class NotifyHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public NotifyHostDartsFactory() {
        put(ISubscribeCore.class, new SubscribeCoreStandIn());
        put(ISettingCore.class, new SettingCoreStandIn());
    }

    private void put(Class<?> cls, final Object impl) {
        mDartsMap.put(cls, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return impl;
            }
        }));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }

    @Override
    public String getDartsFactoryName() {
        return "NotifyHostDartsFactory";
    }
}
