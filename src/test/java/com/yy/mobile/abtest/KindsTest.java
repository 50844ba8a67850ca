/*
 * Checks the A/B kinds for the notification bar and the WeChat channel. Layer names resolve to
 * their interfaces, a device with no stored test gets each layer's control kind, and
 * Kinds.storage().setTest picks another kind. For the notification bar the test binds a real
 * NotificationBarService, then follows its foreground notification through a tick, a date change
 * and hiding. Dates are read back by inflating the notification's remote views.
 */
package com.yy.mobile.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.mobile.main.kinds.Kinds;
import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.forebackground.notificationbar.NotificationBarService;
import com.garvato.core.wxchannel.IWXChannelCore;
import com.yy.host.WXChannelCoreStandIn;
import com.yy.mobile.abtest.notifybar.NotifyBarAbtest;
import com.yy.mobile.abtest.notifybar.NotifyBarAbtestDefault;
import com.yy.mobile.abtest.notifybar.NotifyBarAbtestImpl1;
import com.yy.mobile.abtest.wxchannel.WXChannelABtest;
import com.yy.mobile.abtest.wxchannel.WXChannelABtest1;
import com.yy.mobile.abtest.wxchannel.WXChannelABtest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** J24: the start injects the module's A/B layers; each test group's kind does its part. */
@RunWith(RobolectricTestRunner.class)
public class KindsTest {

    /**
     * Layer names as the kinds registry knows them. Layer lookups and setTest use these exact
     * strings.
     */
    private static final String NOTIFY_BAR = "yy_android_728_notificaiton_bar";
    private static final String WEIXIN = "yy_android_734_weixin";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void theControlGroupAndBlockedNotificationsPostNothing() {
        assertSame(NotifyBarAbtest.class, Kinds.layer(NOTIFY_BAR));
        assertSame(WXChannelABtest.class, Kinds.layer(WEIXIN));
        // without the host's answer a device is in each layer's default test, the control group
        NotifyBarAbtest control = Kinds.of(NotifyBarAbtest.class);
        assertTrue(control instanceof NotifyBarAbtestDefault);
        assertTrue(Kinds.of(WXChannelABtest.class) instanceof WXChannelABtest2);
        // The control kind's launch starts no service, even after the main looper drains.
        control.launchNotificationBar();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // Test 1 still posts nothing while notifications are disabled: it starts no service and
        // posts no notification.
        Kinds.storage().setTest(NOTIFY_BAR, 1);
        shadowOf(notifications).setNotificationsEnabled(false);
        Kinds.of(NotifyBarAbtest.class).launchNotificationBar();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void testOneShowsTheDateBarInTheForegroundAndRepostsItOnANewDay() {
        Kinds.storage().setTest(NOTIFY_BAR, 1);
        NotifyBarAbtest kind = Kinds.of(NotifyBarAbtest.class);
        assertTrue(kind instanceof NotifyBarAbtestImpl1);
        // the system's part: the service runs, and binding to it hands out its binder
        NotificationBarService service = Robolectric.buildService(NotificationBarService.class).create().get();
        ComponentName component = new ComponentName(app, NotificationBarService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null));
        ShadowService foreground = shadowOf(service);
        TimeZone zone = TimeZone.getDefault();
        try {
            // Etc/GMT+12 is UTC-12, and Etc/GMT-14 below is UTC+14. The move shifts local time by
            // 26 hours, more than a day, so the formatted date is sure to change.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            kind.launchNotificationBar();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(component, shadowOf(app).getNextStartedService().getComponent());
            // The kind starts the service, and the service goes foreground with id 1000011 and a
            // bar showing today's date.
            assertEquals(1000011, foreground.getLastForegroundNotificationId());
            Notification bar = foreground.getLastForegroundNotification();
            assertEquals(today(), dateOf(bar));

            // A time tick on the same day keeps the very same notification object.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(bar, foreground.getLastForegroundNotification());

            // 26 hours east: the day has changed
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            // A date-change broadcast rebuilds the notification with the new date.
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            Notification next = foreground.getLastForegroundNotification();
            assertNotSame(bar, next);
            assertEquals(today(), dateOf(next));
            assertFalse(dateOf(bar).equals(dateOf(next)));

            // Hiding leaves the foreground and stops the service. A date change after that must
            // not bring the bar back.
            kind.hideNotificationBar();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(foreground.isForegroundStopped());
            assertEquals(component, shadowOf(app).getNextStoppedService().getComponent());
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            // the bar stays down: the date receiver is gone
            assertTrue(foreground.isForegroundStopped());
            assertNull(foreground.getLastForegroundNotification());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void weixinTestOneStartsTheHostsMonitor() {
        WXChannelCoreStandIn host = (WXChannelCoreStandIn) CoreFactory.getCore(IWXChannelCore.class);
        int starts = host.starts();
        // The control kind, WXChannelABtest2, leaves the host's start counter unchanged, while
        // test 1 raises it by one.
        Kinds.of(WXChannelABtest.class).startMonitor();
        assertEquals(starts, host.starts());

        Kinds.storage().setTest(WEIXIN, 1);
        WXChannelABtest kind = Kinds.of(WXChannelABtest.class);
        assertTrue(kind instanceof WXChannelABtest1);
        kind.startMonitor();
        assertEquals(starts + 1, host.starts());
    }

    private static String today() {
        // Today's date in the current default zone, formatted with a Chinese-locale pattern, for
        // comparison with the bar text.
        return new SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA).format(new Date());
    }

    private String dateOf(Notification notification) {
        // A throwaway parent lets the remote views inflate so the date text view can be read.
        FrameLayout parent = new FrameLayout(app);
        return ((TextView) notification.contentView.apply(app, parent).findViewById(R.id.notify_bar_date))
                .getText().toString();
    }
}
