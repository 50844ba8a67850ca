/*
 * Tests ReportModule's three report flows — user, sound and anchor — from the reason dialog
 * through to the last report recorded by the report core. setUp clears the current account and
 * joins channel 1000/1001. tearDown destroys the module, leaves the channel, clears the video
 * streams, ends sound reporting and clears the account again, so no test inherits streams,
 * recordings or a logged-in user. submit drives whatever reason dialog the module last opened;
 * await, lastReport and startServer come from ImReportModuleTest.
 */
package com.yy.mobile.ui.report;

import static com.yy.mobile.ui.report.module.ImReportModuleTest.await;
import static com.yy.mobile.ui.report.module.ImReportModuleTest.lastReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvato.core.CoreFactory;
import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.profile.IProfileCore;
import com.garvato.core.report.IReportCore;
import com.yy.host.ChannelLinkCoreStandIn;
import com.yy.host.HttpServerStandIn;
import com.yy.host.ProfileCoreStandIn;
import com.yy.host.ReportCoreStandIn;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioSpeakerManager;
import com.yy.mobile.ui.report.module.ImReportModuleTest;
import com.yy.mobile.ui.widget.dialog.LiveReportReasonPopupDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** J26: the channel report, for a user, a sound and an anchor. */
@RunWith(RobolectricTestRunner.class)
public class ReportModuleTest {

    private ReportModule module;

    @Before
    public void setUp() {
        // Starts with no logged-in account; the anchor test sets its own.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
        ChannelInfo channel = new ChannelInfo();
        channel.topSid = 1000;
        channel.subSid = 1001;
        // The channel name ends up as the "title" in the report content.
        channel.channelName = "娱乐频道";
        ((ChannelLinkCoreStandIn) CoreFactory.getCore(IChannelLinkCore.class)).joinChannel(channel, 0);
    }

    @After
    public void tearDown() {
        // The module is null when a test fails before building it.
        if (module != null) {
            module.destroy();
        }
        ((ChannelLinkCoreStandIn) CoreFactory.getCore(IChannelLinkCore.class)).leaveChannel();
        VideoStreamCompat.getInstance().clearStreams();
        // Pairs with the onSoundReportJoinChannel call in the sound tests, so recordings do not
        // carry into the next test.
        CoreFactory.getCore(IReportCore.class).onSoundReportonLeaveChannel();
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The reason dialog the module opened, with a type ticked (if given), a reason typed and submitted. */
    private static void submit(String type, String reason) {
        shadowOf(Looper.getMainLooper()).idle();
        LiveReportReasonPopupDialog dialog = (LiveReportReasonPopupDialog) ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.rv_report_type);
        // With a type given, each box that matches it or is already ticked gets clicked; starting
        // from no ticks, this ticks just the matching box. A null type leaves the boxes alone.
        for (int i = 0; type != null && i < types.getChildCount(); i++) {
            CheckBox box = (CheckBox) types.getChildAt(i);
            if (type.contentEquals(box.getText()) || box.isChecked()) {
                box.performClick();
            }
        }
        ((TextView) dialog.findViewById(R.id.et_report_reason)).setText(reason);
        // The counter shows the typed length, e.g. "2" for "刷屏".
        assertEquals(String.valueOf(reason.length()), ((TextView) dialog.findViewById(R.id.tv_current_count)).getText().toString());
        dialog.findViewById(R.id.btn_report).performClick();
        // Submitting closes the dialog right away; the main looper is then idled so the report and
        // the toast get through.
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userReportGoesFromTheReasonDialogToTheReportCore() throws Exception {
        module = new ReportModule(Robolectric.buildActivity(Activity.class).setup().get());
        module.showReport(0, 0);
        // Uid 0 opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        module.showReport(8001, 0);
        submit(null, "刷屏");
        ReportCoreStandIn.Report report = lastReport();
        assertEquals(8001, report.toUid);
        // A user report is sent with chid 31 and style 1.
        assertEquals(31, report.chid);
        assertEquals(1, report.style);
        assertEquals("刷屏", new JSONObject(report.extProduct).getString("extraData"));
        assertEquals(8001, new JSONObject(report.extPar).getLong("suid"));
        assertEquals("娱乐频道", new JSONObject(report.content).getString("title"));
        assertEquals(string(R.string.str_report_success), ShadowToast.getTextOfLatestToast());

        // Reporting the same user a second time shows the repeat toast instead of success.
        module.showReport(8001, 0);
        submit(null, "又刷屏");
        assertEquals(string(R.string.str_report_repeat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundReportSendsTheRecordingsOfTheReportedUser() throws Exception {
        CoreFactory.getCore(IReportCore.class).onSoundReportJoinChannel();
        // Marks 8002 as speaking in a joined channel, so there is a recording of that user to
        // report.
        AudioSpeakerManager.getInstance().onSpeaking(8002);
        module = new ReportModule(Robolectric.buildActivity(Activity.class).setup().get());
        module.showSoundReport(8002);
        submit(string(R.string.str_report_button_sound_violation), "骂人");
        assertEquals(string(R.string.str_report_success_new), ShadowToast.getTextOfLatestToast());
        ReportCoreStandIn.Report report = lastReport();
        assertEquals(8002, report.toUid);
        // A sound report uses chid 18 and style 6, with the capture url naming the reported uid.
        assertEquals(18, report.chid);
        assertEquals(6, report.style);
        assertEquals("http://audiosnapshot.yy.com/report_download?uid=8002",
                new JSONObject(report.extProduct).getJSONArray("reportedCaptureUrl").getJSONObject(0).getString("url"));
    }

    @Test
    public void soundReportAfterALoveRoomUserReportGoesToTheSpeakerReported() throws Exception {
        CoreFactory.getCore(IReportCore.class).onSoundReportJoinChannel();
        AudioSpeakerManager.getInstance().onSpeaking(8002);
        module = new ReportModule(Robolectric.buildActivity(Activity.class).setup().get());
        module.showReport(8001, 9001);
        // A user report for 8001 is opened first, yet the sound report still goes to the speaker,
        // 8002.
        module.showSoundReport(8002);
        submit(string(R.string.str_report_button_sound_violation), "骂人");
        assertEquals(8002, lastReport().toUid);
    }

    @Test
    public void anchorReportUploadsTheScreenshotAndPostsTheStatistic() throws Exception {
        HttpServerStandIn server = ImReportModuleTest.startServer();
        server.route("/report/resultStatistic", request -> HttpServerStandIn.Response.json("{}"));
        // Logs in uid 8100 and binds a phone to it before the anchor report.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(8100).build()));
        ((ProfileCoreStandIn) CoreFactory.getCore(IProfileCore.class)).bindPhone(8100, "13800000000");
        // Two streams are registered; the report must take the video id of the reported anchor's
        // stream, 55 for 8101, not 56.
        VideoStreamCompat.getInstance().addStream(8101, 55, 15013, ReportScreenShotTest.frame(Color.BLUE));
        VideoStreamCompat.getInstance().addStream(8102, 56, 15013, ReportScreenShotTest.frame(Color.RED));
        try {
            module = new ReportModule(Robolectric.buildActivity(ReportScreenShotTest.MobileLiveActivity.class).setup().get());
            module.showReport(8101, -1);
            submit(string(R.string.str_report_button_ad), "广告");
            assertEquals(string(R.string.str_report_success_new), ShadowToast.getTextOfLatestToast());

            // The statistic is posted asynchronously after the screenshot upload, so the test
            // waits for that request before reading it.
            await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/report/resultStatistic")));
            // The statistic request is expected to be the last one the server received.
            Map<String, String> statistic = server.requests().get(server.requests().size() - 1).params;
            assertEquals("UploadScreenshot", statistic.get("uri"));
            assertEquals("0", statistic.get("code"));
            assertEquals("8100", statistic.get("uid"));
            assertEquals("8101", statistic.get("pUid"));
            assertEquals("1000", statistic.get("topSid"));
            // The statistic's fileName locates the saved screenshot in the "reported" folder under
            // the root dir.
            File shot = new File(new File(BasicConfig.getInstance().getRootDir(), "reported"), statistic.get("fileName"));
            assertTrue(shot.isFile());

            ReportCoreStandIn.Report report = lastReport();
            assertEquals(8101, report.toUid);
            assertEquals(18, report.chid);
            assertEquals(3, report.style);
            assertEquals("ReportModule", report.extend.get("ReportContext"));
            JSONObject product = new JSONObject(report.extProduct);
            assertEquals(55, product.getLong("reportedVideoId"));
            // The capture url is the server url + "/report/screenshot/" + the screenshot's file
            // name.
            assertEquals(server.url() + "/report/screenshot/" + shot.getName(),
                    product.getJSONArray("reportedCaptureUrl").getJSONObject(0).getString("url"));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
