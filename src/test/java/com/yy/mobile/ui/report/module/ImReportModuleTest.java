/*
 * Drives ReportModule.submitReport end to end against a local HttpServerStandIn and the core
 * registered for IReportCore. It checks the screenshot upload, the JSON content of the recorded
 * report and the listener callbacks. The listener appends each outcome as a string, so one list
 * comparison checks both the order and the error codes. The server answers on other threads, so
 * every step that waits for a callback goes through await, which keeps draining the main looper
 * until the expected count is reached.
 */
package com.yy.mobile.ui.report.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.garvato.core.Env;
import com.garvato.core.report.IReportCore;
import com.yy.host.HttpServerStandIn;
import com.yy.host.ImStandIn;
import com.yy.host.ReportCoreStandIn;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** J27: the IM report, from the recent lines to the listener. */
@RunWith(RobolectricTestRunner.class)
public class ImReportModuleTest {

    private final List<String> results = new ArrayList<>();
    private final ReportModuleListener listener = new ReportModuleListener() {
        @Override
        public void reportFailed(int errCode) {
            // Failures are kept with their code, for example "failed -1", so different failure
            // kinds can be told apart.
            results.add("failed " + errCode);
        }

        @Override
        public void reportSuccessed() {
            results.add("ok");
        }
    };
    private HttpServerStandIn server;

    /** Points the app's base host at the server stand-in. */
    public static HttpServerStandIn startServer() throws IOException {
        HttpServerStandIn server = HttpServerStandIn.start();
        // The host preference is written before Env init runs, so the requests built by the report
        // code go to this local server.
        CommonPref.instance().putString("PREF_URI_HOST_Product", server.url());
        Env.instance().init();
        return server;
    }

    /** Drains the main looper until done holds (the server answers on other threads). */
    public static void await(BooleanSupplier done) {
        // There is a ten-second deadline. idle runs tasks posted to the main thread, and yield
        // lets the server threads progress. The final assertTrue fails the test on timeout instead
        // of letting it hang.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }

    public static ReportCoreStandIn.Report lastReport() {
        // Reads the reports the core has recorded and takes the newest one. If nothing was
        // recorded, get(-1) throws.
        List<ReportCoreStandIn.Report> reports = ((ReportCoreStandIn) CoreFactory.getCore(IReportCore.class)).reports();
        return reports.get(reports.size() - 1);
    }

    @Before
    public void setUp() throws IOException {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void imReportUploadsSendsTheRecentLinesAndAnswersTheListener() throws Exception {
        long user = 7001;
        ImStandIn.INSTANCE.chat(user, "你好");
        ImStandIn.INSTANCE.chat(user, "加我微信");
        // A line from a different user (user + 1), which must not appear in this user's report.
        ImStandIn.INSTANCE.chat(user + 1, "别人的话");
        ReportModule module = new ReportModule(100, user);
        module.setImReportModuleListener(listener);
        File shot = new File(BasicConfig.getInstance().getRootDir(), "im_shot.jpg");
        // A three-byte screenshot, compared byte for byte with what the server received.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});

        module.submitReport(3, "骚扰", shot.getPath());
        await(() -> results.size() == 1);
        assertEquals("[ok]", results.toString());
        assertArrayEquals(new byte[]{1, 2, 3}, server.file("/report/screenshot/im_shot.jpg"));
        ReportCoreStandIn.Report report = lastReport();
        assertEquals(2, report.type);
        // Report fields: the type and chid values asserted here are fixed by the module, style is
        // the first submitReport argument (3), and toUid is the reported user.
        assertEquals(41, report.chid);
        assertEquals(3, report.style);
        assertEquals(user, report.toUid);
        JSONArray contents = new JSONObject(report.content).getJSONArray("contents");
        // The contents are ordered: the user's description first, then the reported user's chat
        // lines oldest first, then the uploaded screenshot URL. That makes 4 entries, with the
        // other user's line left out.
        assertEquals("用户描述：骚扰", contents.getJSONObject(0).getString("value"));
        assertEquals("im：你好", contents.getJSONObject(1).getString("value"));
        assertEquals("im：加我微信", contents.getJSONObject(2).getString("value"));
        assertEquals(server.url() + "/report/screenshot/im_shot.jpg", contents.getJSONObject(3).getString("value"));
        assertEquals(4, contents.length());

        // the same user and style again is a repeat; a file that is not there fails the upload
        module.submitReport(3, "又骚扰", shot.getPath());
        await(() -> results.size() == 2);
        module.submitReport(4, "没截图", new File(shot.getParentFile(), "none.jpg").getPath());
        await(() -> results.size() == 3);
        assertEquals("[ok, failed 1, failed -1]", results.toString());
        // Releases the module before the next one is built with the same listener.
        module.destroy();

        ReportModule nobody = new ReportModule(0, user);
        nobody.setImReportModuleListener(listener);
        // With 0 as the first constructor argument, the failure -2 arrives synchronously, so this
        // check needs no await.
        nobody.submitReport(3, "骚扰", shot.getPath());
        assertEquals("failed -2", results.get(3));
        nobody.destroy();
    }
}
