/*
 * Tests the push-permission guide shown through IGuidePop.requestShowGuideDialog, NotifyDialogCore
 * and OpenPushPermissionHelper, each time with a FragmentActivity in front. A request idles the
 * main looper and then looks up the fragment under GuidePopImpl's tag; null means no guide was
 * shown. The decision depends on whether notifications are enabled, set through the
 * NotificationManager shadow, and on CommonPref entries: the version key, the pop record under
 * KEY_POP, the follow list and the "NotificationPermissionDialog" day. Statistic events land in
 * the hiido core's events and properties lists, which are cleared before each test. setUp puts io
 * work on the trampoline scheduler so that one idle of the main looper is enough for it to run.
 */
package com.yy.mobile.ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.subscribe.OpenPushPermissionPopupDialog;
import com.garvato.core.subscribe.OpenPushPermissionPopupDialogV2;
import com.garvato.core.user.IUserCore;
import com.garvato.core.user.UserInfo;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGADrawable;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.host.UserCoreStandIn;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.NotifyDialogCore;
import com.yy.mobile.ui.utils.OpenPushPermissionHelper;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** J17 push-permission guide and J18 notify dialog, from IGuidePop / NotifyDialogCore as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class GuidePopTest {

    /**
     * One day in milliseconds, used to move the first show eleven days into the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private HiidoStatisticCoreStandIn hiido;
    private IGuidePop guidePop;

    @Before
    public void setUp() {
        // Trampoline runs io work on the calling thread instead of a background pool, so a request
        // finishes inside request().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        setNotificationsEnabled(false);
        // The stored version is set to the running app's version name before each test.
        CommonPref.instance().putString(GuidePopImpl.Companion.getKEY_APP_VERSION(),
                VersionUtil.getLocalVer(activity).getVersionNameWithoutSnapshot());
        hiido = (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        // events and properties are parallel lists, indexed the same way; clearing both keeps
        // assertEvent from matching an earlier test's events.
        hiido.events.clear();
        hiido.properties.clear();
        guidePop = CoreFactory.getCore(IGuidePop.class);
    }

    @After
    public void tearDown() {
        // The activity is torn down, so a later test's front screen is its own.
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    private void setNotificationsEnabled(boolean enabled) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(enabled);
    }

    private Fragment request(int from, long uid, String nick) {
        guidePop.requestShowGuideDialog(from, uid, nick);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(GuidePopImpl.Companion.getTAG());
    }

    private void close(Fragment dialog) {
        dialog.requireView().findViewById(R.id.tv_cancel_open_push).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvent(String event, String key1) {
        // lastIndexOf finds the most recent matching event, and properties at the same index holds
        // its "key1".
        int i = hiido.events.lastIndexOf(event);
        assertTrue(hiido.events + " has " + event, i >= 0);
        assertEquals(key1, hiido.properties.get(i).getString("key1"));
    }

    /**
     * Writes a show record with first and last show at the same time, so a test can place the
     * ten-day window and the count where it needs them.
     */
    private void savePop(long firstShowTime, int showCnt) {
        PopDesc desc = new PopDesc();
        desc.firstShowTime = firstShowTime;
        desc.lastShowTime = firstShowTime;
        desc.showCnt = showCnt;
        CommonPref.instance().putString(GuidePopImpl.Companion.getKEY_POP(), new Gson().toJson(desc));
    }

    @Test
    public void imShowsTheAnimatedGuideOnceADay() {
        Fragment dialog = request(IGuidePop.Companion.getFROM_IM(), 0, "");
        assertTrue(dialog instanceof OpenPushPermissionPopupDialogV2);
        // An IM request shows the animated guide with source 2.
        assertEquals(2, ((OpenPushPermissionPopupDialogV2) dialog).source);
        assertTrue(((ImageView) dialog.requireView().findViewById(R.id.iv_push_tip)).getDrawable()
                instanceof SVGADrawable);
        assertEvent("51204/0001", "2");
        close(dialog);
        assertEvent("51204/0003", "2");

        // The same IM request again on the same day shows nothing.
        assertNull(request(IGuidePop.Companion.getFROM_IM(), 0, ""));
    }

    @Test
    public void enabledNotificationsShowNothing() {
        setNotificationsEnabled(true);
        assertNull(request(IGuidePop.Companion.getFROM_IM(), 0, ""));
    }

    @Test
    public void theCapStopsAFourthShowWithinTenDays() {
        // Two shows have been recorded already: the third is allowed (star reservation, source 7)
        // and the fourth (star tab) is refused.
        savePop(System.currentTimeMillis(), 2);
        Fragment third = request(IGuidePop.Companion.getFROM_STAR_RESERVATION(), 0, "");
        assertEquals(7, ((OpenPushPermissionPopupDialogV2) third).source);
        close(third);
        assertNull(request(IGuidePop.Companion.getFROM_STAR_TAB(), 0, ""));

        // after 10 days a new window starts
        savePop(System.currentTimeMillis() - 11 * DAY, 3);
        assertEquals(8, ((OpenPushPermissionPopupDialogV2) request(IGuidePop.Companion.getFROM_STAR_TAB(), 0, "")).source);
    }

    @Test
    public void followShowsTheNamedGuideWhenItsRulesHold() {
        // The first follow shows nothing but adds one entry to the stored follow list.
        assertNull(request(IGuidePop.Companion.getFROM_FOLLOW(), 7, "Anchor"));
        assertEquals(1, new Gson().fromJson(CommonPref.instance().getString(GuidePopImpl.Companion.getKEY_FOLLOW_INFO()),
                FollowListDesc.class).followList.size());

        // five follows today
        for (int i = 0; i < 3; i++) {
            assertNull(request(IGuidePop.Companion.getFROM_FOLLOW(), 7, "Anchor"));
        }
        // This is the fifth follow of the day, and it shows the named guide with source 1.
        Fragment dialog = request(IGuidePop.Companion.getFROM_FOLLOW(), 7, "ABCDEFGHIJ");
        assertTrue(dialog instanceof OpenPushPermissionPopupDialog);
        assertEquals(1, ((OpenPushPermissionPopupDialog) dialog).source);
        String message = ((TextView) dialog.requireView().findViewById(R.id.tv_message)).getText().toString();
        // A ten-letter nickname is cut to its first six letters plus "...", inside the quotes.
        assertTrue(message, message.contains("“ABCDEF...”"));
        assertEvent("51204/0001", "1");
        close(dialog);

        // not again on the same day
        assertNull(request(IGuidePop.Companion.getFROM_FOLLOW(), 7, "Anchor"));
    }

    @Test
    public void aRequestWhileNoScreenIsInFrontShowsNothing() {
        // A second activity is resumed and then destroyed, leaving no screen in front.
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop().destroy();
        assertNull(request(IGuidePop.Companion.getFROM_IM(), 0, ""));
    }

    @Test
    public void followRulesHoldingOnADayAlreadyShownUseUpNoShow() {
        // Storing today's day of year marks the guide as already shown today, so five follows that
        // meet the rules show nothing and write no show record; KEY_POP stays empty.
        CommonPref.instance().putInt("NotificationPermissionDialog", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        for (int i = 0; i < 5; i++) {
            assertNull(request(IGuidePop.Companion.getFROM_FOLLOW(), 7, "Anchor"));
        }
        assertEquals("", CommonPref.instance().getString(GuidePopImpl.Companion.getKEY_POP(), ""));
    }

    @Test
    public void theNamedGuideButtonsAndEvents() {
        // An array, so the close listener lambda can write to it.
        final boolean[] closed = {false};
        OpenPushPermissionPopupDialog dialog = showNamed(8, "Old");
        dialog.setCloseListener(() -> closed[0] = true);
        close(dialog);
        // Cancel calls the close listener and removes the fragment.
        assertTrue(closed[0] && !dialog.isAdded());
        assertEvent("51204/0003", "1");

        dialog = showNamed(8, "Old");
        dialog.requireView().findViewById(R.id.tv_open_push_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Open now" starts the app-notification settings screen and dismisses the guide.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(!dialog.isAdded());
        assertEvent("51204/0002", "1");

        // the host's answer about the anchor renames it; a kick-off closes the guide
        dialog = showNamed(8, "Old");
        UserInfo info = new UserInfo();
        info.userId = 8;
        info.nickName = "New";
        UserCoreStandIn users = (UserCoreStandIn) CoreFactory.getCore(IUserCore.class);
        users.putUser(info);
        // The user core answers with nickname "New" for uid 8, and the shown guide updates its
        // message to that name.
        users.requestDetailUserInfo(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) dialog.requireView().findViewById(R.id.tv_message)).getText().toString().contains("“New”"));
        // Posting a kick-off event on the RxBus dismisses the guide.
        RxBus.getDefault().post(new IAuthClient_onKickOff_EventArgs("kicked", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isAdded());
    }

    private OpenPushPermissionPopupDialog showNamed(long uid, String nick) {
        // Shows the named guide directly, without the rules, and sets source 1 by hand.
        OpenPushPermissionPopupDialog dialog = OpenPushPermissionPopupDialog.newInstance(nick, uid, true);
        dialog.source = 1;
        dialog.show(activity.getSupportFragmentManager(), "named");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void notifyDialogCoreAndHelperReachTheGuide() {
        NotifyDialogCore core = CoreFactory.getCore(NotifyDialogCore.class);
        // With no argument, showNotifyDialog shows the guide with source 7, the same as a
        // star-reservation request.
        core.showNotifyDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(GuidePopImpl.Companion.getTAG());
        assertEquals(7, ((OpenPushPermissionPopupDialogV2) dialog).source);
        close(dialog);

        core.showNotifyDialog(IGuidePop.Companion.getFROM_STAR_TAB());
        shadowOf(Looper.getMainLooper()).idle();
        dialog = activity.getSupportFragmentManager().findFragmentByTag(GuidePopImpl.Companion.getTAG());
        assertEquals(8, ((OpenPushPermissionPopupDialogV2) dialog).source);
        close(dialog);

        // The helper with FROM_IM reaches the same guide as an IM request, source 2.
        OpenPushPermissionHelper.showSubscribedNotifyDialog(0, "", IGuidePop.Companion.getFROM_IM());
        shadowOf(Looper.getMainLooper()).idle();
        dialog = activity.getSupportFragmentManager().findFragmentByTag(GuidePopImpl.Companion.getTAG());
        assertEquals(2, ((OpenPushPermissionPopupDialogV2) dialog).source);
    }
}
