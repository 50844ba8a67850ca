// Host stand-in: registers the host cores that the kit task stands in for (dialogs, channel, mobile live).
package com.yy.host;

import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.mobilelive.IMobileLiveCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;

import java.util.HashMap;
import java.util.Map;

public class KitHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public KitHostDartsFactory() {
        put(IDialogLinkManagerCore.class, new DialogLinkManagerCoreStandIn());
        put(IChannelLinkCore.class, new ChannelLinkCoreStandIn());
        put(IMobileLiveCore.class, new MobileLiveCoreStandIn());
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
        return "KitHostDartsFactory";
    }
}
