/*
 * Runs the download core against a local HTTP server and checks the order of its work. Each test
 * stores file bytes on the server and queues DownLoadFileInfo entries through the core. Every
 * notification, progress and result event the core posts on RxBus is collected into one ordered
 * list. The assertions then read that list, the toasts shown, the view intents the core started
 * and the bytes it wrote to its cache dir. setUp subscribes before the core is asked for work so
 * no event is missed, and tearDown disposes those subscriptions and stops the server.
 */
package com.garvato.core.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.yy.host.HttpServerStandIn;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_onDownLoadResult_EventArgs;
import com.yy.mobile.plugin.main.events.IDownLoadClient_setNotificationInfo_EventArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

/** J05: the download queue, from the HTTP server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadCoreTest {

    /**
     * Events are compared by equals, so this success result matches whatever the core posts once
     * the queue ran empty. awaitQueueDone waits for it, and it is expected to be the last event of
     * a run.
     */
    private static final IDownLoadClient_onDownLoadResult_EventArgs QUEUE_DONE =
            new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.DownloadSuccess);
    /**
     * The error result is expected when the server has nothing stored at a queued URL.
     */
    private static final IDownLoadClient_onDownLoadResult_EventArgs FAILED =
            new IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult.error);

    /**
     * Events of all three subscribed types go into this one list in arrival order, so index checks
     * such as "the event just before the second file starts" compare across types.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * The subscriptions are held together so tearDown can drop all three at once. Without that,
     * the bus would keep feeding the lists of earlier test instances.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private HttpServerStandIn server;
    private IDownLoadCore core;

    @Before
    public void setUp() throws IOException {
        server = HttpServerStandIn.start();
        for (Class<?> type : Arrays.asList(IDownLoadClient_setNotificationInfo_EventArgs.class,
                IDownLoadClient_onDownLoadProgress_EventArgs.class, IDownLoadClient_onDownLoadResult_EventArgs.class)) {
            // Each event type is registered on its own, but all three feed the same list.
            subscriptions.add(RxBus.getDefault().register(type).subscribe(events::add));
        }
        // The factory may hand back a core built during an earlier test, which is why openedFile
        // reads the core's own Context instead of the current test's.
        core = CoreFactory.getCore(IDownLoadCore.class);
    }

    @After
    public void tearDown() {
        subscriptions.dispose();
        server.stop();
    }

    /**
     * With null data nothing is stored, so the URL points at an empty path; the missing-file case
     * relies on this. storageName is the name that later appears as the cached file and as the
     * last path segment of the view intent.
     */
    private DownLoadFileInfo file(String name, String type, byte[] data) {
        if (data != null) {
            server.storeFile("/files/" + name, data);
        }
        DownLoadFileInfo info = new DownLoadFileInfo();
        info.downLoadUrl = server.url() + "/files/" + name;
        info.storageName = name;
        info.fileType = type;
        return info;
    }

    /** Drains the main looper until the queue reports that it ran empty. */
    private void awaitQueueDone() {
        // A ten-second wall-clock deadline makes a stalled queue fail the assertion below instead
        // of hanging the test.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!events.contains(QUEUE_DONE) && System.nanoTime() < deadline) {
            // Each pass runs the tasks posted to the main looper, and yield gives the download
            // threads a turn before the list is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(events.contains(QUEUE_DONE));
    }

    /**
     * The core keeps the Context it was built with: the app of whichever test first asked for it. Its
     * files lie in that app's dirs, and the activities it starts are recorded by that app's
     * instrumentation.
     */
    private byte[] openedFile(String name, String type) throws IOException {
        // mContext is private to the core, so it is read by reflection.
        Context builtWith = ReflectionHelpers.getField(core, "mContext");
        // The base context's mMainThread gives the ActivityThread whose instrumentation records
        // the activities this app started.
        ActivityThread thread = ReflectionHelpers.getField(((ContextWrapper) builtWith).getBaseContext(), "mMainThread");
        // Each call takes the most recently started intent off the record, so successive calls
        // return the opened files newest first.
        Intent view = ReflectionHelpers.callInstanceMethod(Shadow.extract(thread.getInstrumentation()), "getNextStartedActivity");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(type, view.getType());
        // The data URI must use the package name plus ".file.path.share" as its authority, so the
        // file is handed out through that provider rather than as a raw path.
        assertEquals(builtWith.getPackageName() + ".file.path.share", view.getData().getAuthority());
        assertEquals(name, view.getData().getLastPathSegment());
        // Activities started from a non-Activity Context need FLAG_ACTIVITY_NEW_TASK, so the flag
        // must be set.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The returned bytes are read from the core's "garvato/download" cache dir, so the caller
        // can compare them with what the server served.
        return Files.readAllBytes(new File(DiskCache.getCacheDir(builtWith, "garvato/download"), name).toPath());
    }

    @Test
    public void downloadsQueuedFilesInTurnAndOpensEach() throws IOException {
        // 30000 bytes make the first file's final progress (30000, 30000), which cannot be
        // mistaken for the second file's (3, 3).
        byte[] text = new byte[30000];
        Arrays.fill(text, (byte) 'a');
        DownLoadFileInfo first = file("first.txt", "text/plain", text);
        DownLoadFileInfo second = file("second.jpg", "image/jpeg", new byte[]{1, 2, 3});
        core.addFileToDownLoadList(first, -1);
        core.addFileToDownLoadList(second, -1);
        // After two accepted adds, the latest toast is the one for a file joining the queue.
        assertEquals("成功加入下载队列", ShadowToast.getTextOfLatestToast());
        // Same name and URL as the first entry, so this add is refused with a different toast. A
        // total of 3 toasts shows that each add showed exactly one.
        core.addFileToDownLoadList(file("first.txt", "text/plain", null), -1);
        assertEquals("文件正在下载", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        awaitQueueDone();
        assertEquals(new IDownLoadClient_setNotificationInfo_EventArgs(first, 0), events.get(0));
        // The event just before the second file's start notification must be the first file's
        // complete progress, which proves the files ran one after the other.
        int secondStart = events.indexOf(new IDownLoadClient_setNotificationInfo_EventArgs(second, 0));
        assertEquals(new IDownLoadClient_onDownLoadProgress_EventArgs(30000, 30000), events.get(secondStart - 1));
        // The second-last event is the second file's full progress, and the queue-done result
        // comes last.
        assertEquals(new IDownLoadClient_onDownLoadProgress_EventArgs(3, 3), events.get(events.size() - 2));
        assertEquals(QUEUE_DONE, events.get(events.size() - 1));
        // the most recent first
        assertArrayEquals(new byte[]{1, 2, 3}, openedFile("second.jpg", "image/jpeg"));
        assertArrayEquals(text, openedFile("first.txt", "text/plain"));
    }

    @Test
    public void emptyUrlIsIgnoredAndAMissingFileReportsAnError() {
        DownLoadFileInfo noUrl = file("none.txt", "text/plain", null);
        noUrl.downLoadUrl = "";
        // An empty URL and a null entry are both dropped before queuing. After idling the looper,
        // no event and no toast may have appeared.
        core.addFileToDownLoadList(noUrl, -1);
        core.addFileToDownLoadList(null, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());

        DownLoadFileInfo missing = file("missing.txt", "text/plain", null);
        // Nothing is stored at this path, yet the queue still reports itself done, and the error
        // result appears among the events.
        core.addFileToDownLoadList(missing, -1);
        awaitQueueDone();
        assertTrue(events.contains(FAILED));
    }

    @Test
    public void addingAtAPositionWhileAFileDownloadsDoesNotRestartIt() {
        DownLoadFileInfo running = file("running.txt", "text/plain", new byte[]{1});
        core.addFileToDownLoadList(running, -1);
        // Position 0 asks for the head of the queue while running.txt is already downloading. A
        // single start notification for it shows that the running download was not restarted.
        core.addFileToDownLoadList(file("later.txt", "text/plain", new byte[]{2}), 0);
        awaitQueueDone();
        assertEquals(1, Collections.frequency(events, new IDownLoadClient_setNotificationInfo_EventArgs(running, 0)));
    }
}
