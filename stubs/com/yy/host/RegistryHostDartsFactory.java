// Host stand-in: registers the host cores that the registry task stands in for (the WeChat channel).
package com.yy.host;

import com.garvato.core.wxchannel.IWXChannelCore;

public class RegistryHostDartsFactory extends StandInDartsFactory {

    public RegistryHostDartsFactory() {
        put(IWXChannelCore.class, new WXChannelCoreStandIn());
    }

    @Override
    public String getDartsFactoryName() {
        return "RegistryHostDartsFactory";
    }
}
