// Host stand-in (the host hands this core in): statistics are recorded in memory instead of being sent.
package com.yy.host;

import com.garvato.core.statistic.IHiidoStatisticCore;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.config.BasicConfig;

import java.util.ArrayList;
import java.util.List;

public class HiidoStatisticCoreStandIn implements IHiidoStatisticCore {

    /** One sent event: "eventId/label", with its properties, or "resume:page" / "pause:page". */
    public final List<String> events = new ArrayList<>();
    public final List<Property> properties = new ArrayList<>();

    @Override
    public synchronized void onResume(long uid, String pageId) {
        events.add("resume:" + pageId);
        properties.add(null);
    }

    @Override
    public synchronized void onPause(String pageId) {
        events.add("pause:" + pageId);
        properties.add(null);
    }

    @Override
    public String getHdid() {
        return HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext());
    }

    @Override
    public synchronized void sendEventStatistic(String eventId, String label, Property property) {
        events.add(eventId + "/" + label);
        properties.add(property);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        sendEventStatistic(eventId, label, null);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Property property) {
        sendEventStatistic(eventId, label, property);
    }
}
