/*
 * Declares the host's statistics calls. onResume and onPause take a pageId, getHdid returns a
 * device id, and the three sendEventStatistic overloads differ in whether a uid or a Property is
 * passed.
 */
package com.garvato.core.statistic;

import com.garvato.core.IBaseCore;
import com.yy.hiidostatis.defs.obj.Property;

/**
 * The host's statistics: page times and events.
 */
public interface IHiidoStatisticCore extends IBaseCore {

    void onResume(long uid, String pageId);

    void onPause(String pageId);

    String getHdid();

    void sendEventStatistic(String eventId, String label, Property property);

    void sendEventStatistic(long uid, String eventId, String label);

    void sendEventStatistic(long uid, String eventId, String label, Property property);
}
