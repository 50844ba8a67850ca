// Host stand-in: registers the cores that the host hands to the plug-in, as the module's own
// Darts factory does for its cores.
package com.yy.host;

import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.media.IMediaCoreForAnchor;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.user.IUserCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.Map;

public class HostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public HostDartsFactory() {
        put(IHiidoStatisticCore.class, new HiidoStatisticCoreStandIn());
        put(IEntCoreManagerV2Core.class, new EntCoreStandIn());
        put(IMediaCoreForAnchor.class, new MediaCoreForAnchorStandIn());
        put(IUserCore.class, new UserCoreStandIn());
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
        return "HostDartsFactory";
    }
}
