// Host stand-in: registers what the host hands to the gallery part (login API), and adds the host's
// photo route.
package com.yy.host;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.event.exp.ILoginApi;

import java.util.HashMap;
import java.util.Map;

public class GalleryHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public GalleryHostDartsFactory() {
        put(ILoginApi.class, new LoginApiStandIn());
        MediaRoutesStandIn.register();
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
        return "GalleryHostDartsFactory";
    }
}
