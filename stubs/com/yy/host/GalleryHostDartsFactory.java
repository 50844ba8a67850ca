// Host stand-in: registers what the host hands to the gallery part (login API), and adds the host's
// photo route.
package com.yy.host;

import com.yy.mobile.event.exp.ILoginApi;

public class GalleryHostDartsFactory extends StandInDartsFactory {

    public GalleryHostDartsFactory() {
        put(ILoginApi.class, new LoginApiStandIn());
        MediaRoutesStandIn.register();
    }

    @Override
    public String getDartsFactoryName() {
        return "GalleryHostDartsFactory";
    }
}
