/*
 * Drives the report dialogs, ReportPopupDialog's reason list, ReportReasonPopupDialog's free-text
 * reason and LiveReportReasonPopupDialog's snapshot grid, and reads each filed report back through
 * lastReport. The reason list files nothing when offline or on a repeat, and asks a signed-in user
 * without a bound phone to bind one before it shows. The current account in the shared YYStore is
 * cleared before and after each test so one test's sign-in cannot leak into another.
 */
package com.yy.mobile.ui.widget.dialog;

import static com.yy.mobile.ui.report.module.ImReportModuleTest.await;
import static com.yy.mobile.ui.report.module.ImReportModuleTest.lastReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvato.core.CoreFactory;
import com.garvato.core.profile.IProfileCore;
import com.yy.host.HttpServerStandIn;
import com.yy.host.ProfileCoreStandIn;
import com.yy.host.ReportCoreStandIn;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J28: the report reason list and the free-text reason dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
    }

    @After
    public void tearDown() {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private void tap(ReportPopupDialog dialog, int textId) {
        // Clicks every TextView in the list whose text equals the string, then idles the looper so
        // posted results such as toasts are in place.
        ViewGroup items = dialog.findViewById(com.garvato.baseapi.R.id.popup_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && string(textId).contentEquals(((TextView) item).getText())) {
                item.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reasonListSendsTheTappedReasonBehindItsGates() throws Exception {
        // 17 and 8201 come back below as chid and toUid; the callback records style joined with
        // reason.
        ReportPopupDialog dialog = new ReportPopupDialog(activity, 1, 17, 8201, "{}", "{}", "{\"a\":1}", null,
                (style, reason) -> clicks.add(style + reason));
        dialog.show();
        assertTrue(dialog.isShowing());
        ViewGroup items = dialog.findViewById(com.garvato.baseapi.R.id.popup_items);
        assertEquals(7 + 6, items.getChildCount());

        tap(dialog, R.string.str_report_button_porn_vulgar);
        // Tapping a reason dismisses the list and files the report.
        assertFalse(dialog.isShowing());
        ReportCoreStandIn.Report report = lastReport();
        assertEquals(1, report.type);
        assertEquals(17, report.chid);
        assertEquals(2, report.style);
        assertEquals(8201, report.toUid);
        // The porn-vulgar reason is filed with style 2 and confirmed by toast.
        assertEquals(string(R.string.str_report_success), ShadowToast.getTextOfLatestToast());
        tap(dialog, R.string.str_report_button_porn_vulgar);
        // A second tap on the same reason only shows the repeat toast.
        assertEquals(string(R.string.str_report_repeat), ShadowToast.getTextOfLatestToast());

        // offline: only the toast
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network only the network toast appears, and the last report is still the
        // style 2 one.
        tap(dialog, R.string.str_report_button_ad);
        assertEquals(string(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
        assertEquals(2, lastReport().style);
        // The callback ran on each of the three taps, the repeat and the offline one included.
        assertEquals("[2, 2, 3]", clicks.toString());

        // a signed-in user without a bound phone is asked to bind one first
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(8200).build()));
        dialog.show();
        // show() does not open the list; an AlertDialog asking to bind a phone opens instead.
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((ProfileCoreStandIn) CoreFactory.getCore(IProfileCore.class)).bindPhone(8200, "13800000000");
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void reasonDialogCountsTheTextAndNeedsSome() throws Exception {
        ReportReasonPopupDialog dialog = new ReportReasonPopupDialog(activity, 1, 4, 17, 8301, "{}", "{}",
                "{\"a\":1}", null, (style, reason) -> clicks.add(style + reason), null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_report).performClick();
        // An empty reason gives this toast and leaves the dialog open.
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Lets a second of delayed main-looper work run before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView reason = dialog.findViewById(R.id.et_report_reason);
        TextView count = dialog.findViewById(R.id.tv_current_count);
        reason.setText("骂人了");
        // The counter shows the length, three characters, in the bg_high_light colour.
        assertEquals("3", count.getText().toString());
        assertEquals(activity.getColor(R.color.bg_high_light), count.getCurrentTextColor());
        dialog.findViewById(R.id.btn_report).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ReportCoreStandIn.Report report = lastReport();
        assertEquals(4, report.style);
        assertEquals(8301, report.toUid);
        // extProduct is the given JSON with the entered text added under extraData.
        JSONObject product = new JSONObject(report.extProduct);
        assertEquals(1, product.getInt("a"));
        assertEquals("骂人了", product.getString("extraData"));
        assertEquals("[4骂人了]", clicks.toString());
        assertEquals(activity.getString(R.string.str_report_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotGridOffersTheReportedUsersSnapshotsAndTheChosenOneIsReported() throws Exception {
        HttpServerStandIn server = HttpServerStandIn.start();
        // Points snapshot URLs at the local server; restored in finally because CommonPref is
        // shared.
        CommonPref.instance().putString("PREF_VIDEO_SNAPSHOT_URL", server.url());
        // Registers a stream for 8401 only; 8402 below has neither a stream nor files.
        VideoStreamCompat.getInstance().addStream(8401, 55, 15013, null);
        try {
            server.storeFile("/videosnapshot/8401/1.jpg", new byte[]{1});
            server.storeFile("/videosnapshot/8401/2.jpg", new byte[]{2});
            ReportPopupDialog anchor = new ReportPopupDialog(activity, 2, 18, 8401, "{}", "{}", "{}", null, null);
            // The product builder puts the chosen snapshot URL into reportedCaptureUrl, so the
            // filed report shows which one was picked.
            anchor.setOnBuildProductorParm((url, old) -> "{\"reportedCaptureUrl\":[{\"url\":\"" + url + "\"}]}");
            anchor.showLiveReportReasonDialog();
            LiveReportReasonPopupDialog dialog = (LiveReportReasonPopupDialog) ShadowDialog.getLatestDialog();
            RecyclerView grid = dialog.findViewById(R.id.rv_report_screenshot);
            // The grid fills after a request to the server, so the test waits for both snapshots
            // to appear.
            await(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 2);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_add_screenshot).getVisibility());
            // Selects the second snapshot, 2.jpg.
            grid.getChildAt(1).findViewById(R.id.screenshot).performClick();
            ((TextView) dialog.findViewById(R.id.et_report_reason)).setText("录屏");
            dialog.findViewById(R.id.btn_report).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ReportCoreStandIn.Report report = lastReport();
            assertEquals(8401, report.toUid);
            assertEquals(server.url() + "/videosnapshot/8401/2.jpg",
                    new JSONObject(report.extProduct).getJSONArray("reportedCaptureUrl").getJSONObject(0).getString("url"));

            new ReportPopupDialog(activity, 2, 18, 8402, "{}", "{}", "{}", null, null).showLiveReportReasonDialog();
            Dialog none = ShadowDialog.getLatestDialog();
            // The empty answer for 8402 shows only in this log line, which the wait watches for.
            await(() -> ShadowLog.getLogsForTag("LiveReportReasonPopupDialog").stream()
                    .anyMatch(log -> log.msg.equals("response = {\"8402\":[]}")));
            // With no snapshots, both the grid and the add-screenshot row are hidden.
            assertEquals(View.GONE, none.findViewById(R.id.rv_report_screenshot).getVisibility());
            assertEquals(View.GONE, none.findViewById(R.id.ll_add_screenshot).getVisibility());
        } finally {
            // Stops the server and clears shared state even when an assertion fails.
            server.stop();
            CommonPref.instance().putString("PREF_VIDEO_SNAPSHOT_URL", null);
            VideoStreamCompat.getInstance().clearStreams();
        }
    }
}
