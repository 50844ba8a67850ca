/*
 * Tests the live music DB core through its RxBus events. Each DB call works asynchronously, and
 * its answer arrives as one of five event types that setUp subscribes to and collects, in order,
 * into events. next() pumps the main looper until an event exists and pops the oldest. Each call
 * that posts an event must therefore be paired with exactly one next(), or later reads get the
 * wrong answer. Songs are backed by files in the app's cache dir. Saving a song whose file is
 * missing stores nothing and posts no event.
 */
package com.garvato.core.livemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.garvato.core.mobilelive.MobileLiveMusicInfo;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

/** J04: the live music DB. */
@RunWith(RobolectricTestRunner.class)
public class MobileLiveMusicDbTest {

    /**
     * A plain list is enough because answers are delivered on the main looper, which next() idles
     * on the test thread itself.
     */
    private final List<Object> events = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private IMobileLiveMusicDb db;

    @Before
    public void setUp() {
        for (Class<?> type : Arrays.asList(IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs.class,
                IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs.class,
                IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs.class,
                IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs.class,
                IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs.class)) {
            subscriptions.add(RxBus.getDefault().register(type).subscribe(events::add));
        }
        db = CoreFactory.getCore(IMobileLiveMusicDb.class);
    }

    @After
    public void tearDown() {
        // Disposing stops this test's subscriptions from adding to a list that later tests never
        // read.
        subscriptions.dispose();
    }

    /**
     * The file is named id + ".mp3" in the cache dir. With fileExists true, createNewFile must
     * succeed, so an id whose file already exists fails the assertion.
     */
    private static MobileLiveMusicInfo song(String id, boolean fileExists) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), id + ".mp3");
        if (fileExists) {
            assertTrue(file.createNewFile());
        }
        MobileLiveMusicInfo info = new MobileLiveMusicInfo();
        info.musicId = id;
        info.musicFilePath = file.getAbsolutePath();
        return info;
    }

    /** Waits until the database thread has answered; the answers arrive on the main looper. */
    @SuppressWarnings("unchecked")
    private <T> T next() {
        // If no event arrives within 10 seconds the loop simply ends. events.remove(0) then throws
        // IndexOutOfBoundsException rather than a timeout assertion.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (events.isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // The cast is unchecked here. An event of the wrong type shows up as a ClassCastException
        // where the caller assigns the result.
        return (T) events.remove(0);
    }

    private MobileLiveMusicInfo query(String id) {
        db.queryMobileLiveMusicInfo(id);
        // The next event must be this query's answer. Any event left unconsumed before the call
        // would be taken instead.
        IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs answer = next();
        assertEquals(id, answer.getMusicId());
        return answer.getMusicInfo();
    }

    private List<String> queryAllIds() {
        db.queryMobileLiveMusicInfos();
        IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs answer = next();
        List<String> ids = new ArrayList<>();
        // A null list of infos is read as no songs.
        if (answer.getMusicInfos() != null) {
            for (MobileLiveMusicInfo info : answer.getMusicInfos()) {
                ids.add(info.musicId);
            }
        }
        return ids;
    }

    @Test
    public void savesQueriesAndDeletesSongs() throws IOException {
        MobileLiveMusicInfo a = song("job-a", true);
        db.saveMobileLiveMusicInfo(a);
        assertEquals("job-a", ((IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs) next()).getMusicInfo().musicId);
        // No next() follows the batch save. The query's next() below relies on the batch save
        // posting no event of its own.
        db.saveMobileLiveMusicInfos(Arrays.asList(song("job-b", true), song("job-c", true)));
        assertEquals(a.musicFilePath, query("job-a").musicFilePath);
        assertTrue(queryAllIds().containsAll(Arrays.asList("job-a", "job-b", "job-c")));

        db.deleteMobileLiveMusicInfo("job-a");
        assertEquals("job-a", ((IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs) next()).getMusicId());
        MobileLiveMusicInfo b = query("job-b");
        db.deleteMobileLiveMusicInfoByPath(b.musicFilePath);
        assertEquals(b.musicFilePath, ((IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs) next()).getMusicPath());
        List<String> left = queryAllIds();
        assertTrue(left.contains("job-c") && !left.contains("job-a") && !left.contains("job-b"));
        // The deleted song's query still answers, but with a null info.
        assertNull(query("job-a"));
    }

    @Test
    public void songsWhoseFileIsMissingAreRefused() throws IOException {
        // No next() follows this save because a refused save posts nothing. The query's next()
        // therefore receives the query answer.
        db.saveMobileLiveMusicInfo(song("missing-a", false));
        // The batch refuses only the song whose file is missing; present-c, whose file exists, is
        // still stored.
        db.saveMobileLiveMusicInfos(Arrays.asList(song("missing-b", false), song("present-c", true)));
        assertNull(query("missing-a")); // the refused save posted nothing
        assertNull(query("missing-b"));
        assertEquals("present-c", query("present-c").musicId);
    }
}
