// Host stand-in: registers the host's cores that share, activity tracking, VIP and plug-in checks use.
package com.yy.host;

import com.garvato.core.updateversion.IUpdateVersionCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.Map;

public class RestHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public RestHostDartsFactory() {
        put(IUpdateVersionCore.class, new UpdateVersionCoreStandIn());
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
        return "RestHostDartsFactory";
    }
}
