// Host stand-in: registers the host cores that the report task stands in for (report, audience media,
// profile) and adds the host IM's middleware to the host store.
package com.yy.host;

import com.garvato.core.media.IMediaCoreForAudience;
import com.garvato.core.profile.IProfileCore;
import com.garvato.core.report.IReportCore;
import com.yy.mobile.model.store.HostStore;

public class ReportHostDartsFactory extends StandInDartsFactory {

    public ReportHostDartsFactory() {
        put(IReportCore.class, new ReportCoreStandIn());
        put(IMediaCoreForAudience.class, new MediaCoreForAudienceStandIn());
        put(IProfileCore.class, new ProfileCoreStandIn());
        HostStore.INSTANCE.addMiddleware(ImStandIn.INSTANCE);
    }

    @Override
    public String getDartsFactoryName() {
        return "ReportHostDartsFactory";
    }
}
