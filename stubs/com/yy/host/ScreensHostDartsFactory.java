// Host stand-in: registers the host cores that the screens task stands in for (the live plug-in's core).
package com.yy.host;

import com.garvato.core.mobilelive.ILivePluginCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.Map;

public class ScreensHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public ScreensHostDartsFactory() {
        put(ILivePluginCore.class, new LivePluginCoreStandIn());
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
        return "ScreensHostDartsFactory";
    }
}
