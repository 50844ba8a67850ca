/*
 * Checks the SubscribedNotify dialogs shown after a follow or booking succeeds and before a
 * cancel. setUp sets push status 0 and the changed flag false and clears the statistics record, so
 * each test starts from the same settings. The system notification switch is flipped through the
 * NotificationManager shadow. Dialogs are read through ShadowDialog's latest dialog, counting it
 * only while it is showing, and the button clicks drive the settings and statistics changes the
 * tests assert.
 */
package com.yy.mobile.ui.subscribeNotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.setting.ISettingCore;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.yy.host.HiidoStatisticCoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J20 subscribed-notify prompts. */
@RunWith(RobolectricTestRunner.class)
public class SubscribedNotifyTest {

    private ActivityController<Activity> controller;
    private Activity activity;
    private ISettingCore settings;
    private HiidoStatisticCoreStandIn hiido;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        settings = CoreFactory.getCore(ISettingCore.class);
        // Puts the shared setting core back to push status 0 with no recorded change, whatever an
        // earlier test left.
        settings.reqUpdatePushStatus(0);
        settings.setPushChangeStatus(false);
        hiido = (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        hiido.events.clear();
        hiido.properties.clear();
    }

    @After
    public void tearDown() {
        // Runs the activity through its remaining lifecycle so dialogs tied to it do not outlive
        // the test.
        controller.pause().stop().destroy();
    }

    private void setNotificationsEnabled(boolean enabled) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(enabled);
    }

    private Dialog latestShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was made or the latest one is already dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void appPushOffAsksAndOkTurnsItOn() {
        setNotificationsEnabled(true);
        // Push status 1 is the case that asks. Clicking OK below sets the status to 0 and logs
        // 51202/0002.
        settings.reqUpdatePushStatus(1);
        SubscribedNotify.instance().subcribedSuceefulNotifyMessage(activity, SubscribedNotify.TYPE.Subcribe);
        Dialog dialog = latestShowing();
        assertEquals("关注成功", text(dialog, R.id.tv_dialog_title));
        assertTrue(text(dialog, R.id.tv_dialog_message).contains("关闭了直播通知"));
        assertTrue(hiido.events.contains("51202/0001"));

        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, settings.getPushStatus());
        assertTrue(hiido.events.contains("51202/0002"));
    }

    @Test
    public void pushOnTellsOnceWithoutOkAndSystemOffOnlyCounts() {
        setNotificationsEnabled(true);
        SubscribedNotify.instance().subcribedSuceefulNotifyMessage(activity, SubscribedNotify.TYPE.Booking);
        Dialog dialog = latestShowing();
        assertEquals("预订成功", text(dialog, R.id.tv_dialog_title));
        assertTrue(text(dialog, R.id.tv_dialog_message).startsWith("节目开始"));
        // With push status 0 and the system switch on, the prompt only informs: the OK button is
        // gone and cancel closes it.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_ok).getVisibility());
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        // nothing changed since: no prompt
        ShadowDialog.reset();
        SubscribedNotify.instance().subcribedSuceefulNotifyMessage(activity, SubscribedNotify.TYPE.Subcribe);
        assertNull(latestShowing());

        setNotificationsEnabled(false);
        SubscribedNotify.instance().subcribedSuceefulNotifyMessage(activity, SubscribedNotify.TYPE.Subcribe);
        // With the system switch off, no dialog is shown, but 51203/0001 is still counted.
        assertNull(latestShowing());
        assertTrue(hiido.events.contains("51203/0001"));
    }

    @Test
    public void cancelPromptCallsBackWithTheChoice() {
        List<Boolean> answers = new ArrayList<>();
        SubscribedNotify.instance().cancelSubcribedNotifyMessage(activity, SubscribedNotify.TYPE.Booking, answers::add);
        latestShowing().findViewById(R.id.btn_dialog_ok).performClick();
        SubscribedNotify.instance().cancelSubcribedNotifyMessage(activity, SubscribedNotify.TYPE.Subcribe, answers::add);
        assertEquals("是否取消关注？", text(latestShowing(), R.id.tv_dialog_title));
        latestShowing().findViewById(R.id.btn_dialog_cancel).performClick();
        // OK on a follow confirms the cancel too
        SubscribedNotify.instance().cancelSubcribedNotifyMessage(activity, SubscribedNotify.TYPE.Subcribe, answers::add);
        latestShowing().findViewById(R.id.btn_dialog_ok).performClick();
        assertNull(latestShowing());
        // The answers arrive in click order: OK on the booking gives true, cancel on the follow
        // gives false, and OK on the follow gives true.
        assertEquals(List.of(true, false, true), answers);
    }
}
