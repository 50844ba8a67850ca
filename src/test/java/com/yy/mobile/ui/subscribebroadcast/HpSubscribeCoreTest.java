/*
 * Checks that subscribing through IHpSubscribeCore changes the state that the host ISubscribeCore
 * reports for the same uid, and that each subscription adds its time to the JSON array kept in
 * CommonPref. It seeds that array with three earlier times, subscribes and reads the array back,
 * then unsubscribes and expects the host to report false again.
 */
package com.yy.mobile.ui.subscribebroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvato.core.CoreFactory;
import com.garvato.core.subscribe.IHpSubscribeCore;
import com.garvato.core.subscribe.ISubscribeCore;
import com.garvato.core.subscribe.SubscribedNotifyOpenPushPermissionManager;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19 subscribe through the host's subscriptions, and J18's record of subscription times. */
@RunWith(RobolectricTestRunner.class)
public class HpSubscribeCoreTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void subscribeAndUnsubscribeChangeTheHostStateAndRecordTheTime() throws Exception {
        long now = System.currentTimeMillis();
        // Seeds entries one, five and six days old, newest first, so the next write shows which
        // entries are kept.
        CommonPref.instance().putString(SubscribedNotifyOpenPushPermissionManager.SUBSCRIBED_JSONARRAY,
                new JSONArray().put(now - DAY).put(now - 5 * DAY).put(now - 6 * DAY).toString());
        IHpSubscribeCore core = CoreFactory.getCore(IHpSubscribeCore.class);
        ISubscribeCore host = CoreFactory.getCore(ISubscribeCore.class);

        core.subscribe(4242).test().assertComplete();
        host.querySubscribeObservable(4242).test().assertValue(true);
        // newest first; the entries stop after the first one older than the cut-off
        JSONArray times = new JSONArray(CommonPref.instance().getString(
                SubscribedNotifyOpenPushPermissionManager.SUBSCRIBED_JSONARRAY));
        // The seeded [now-1d, now-5d, now-6d] plus the new time gives [new, now-1d, now-5d]: the
        // six-day entry is dropped, leaving three.
        assertEquals(3, times.length());
        // The new time is taken after now was read, so it is at least now.
        assertTrue(times.getLong(0) >= now);
        assertEquals(now - 5 * DAY, times.getLong(2));

        core.unSubscribe(4242).test().assertComplete();
        host.querySubscribeObservable(4242).test().assertValue(false);
    }
}
