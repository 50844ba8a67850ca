/*
 * Checks two report paths under Robolectric. The first is the saved IM screenshot and the
 * live-room snapshot built from video stream frames; the second is the sound report's speaker
 * list, which AudioSpeakerManager fills between the report core's join and leave calls. The tests
 * share process-wide singletons: the VideoStreamCompat streams, the video-enable flag, the report
 * core's sound state and the current account in YYStore. tearDown and the finally block put these
 * back, so one test's streams, audio mode or login do not leak into the next.
 */
package com.yy.mobile.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import com.garvato.core.CoreFactory;
import com.garvato.core.report.IReportCore;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.sdkwrapper.YCloudBizBridge;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoenable.AudienceVideoEnableManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioSpeakerManager;
import com.yy.mobile.ui.utils.DensityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** J29: the report screenshots and the sound report's speakers. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreenShotTest {

    /** A live screen: its window is see-through where the video plays. */
    public static class MobileLiveActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the window is created translucent. The
            // snapshot test relies on this when it reads TRANSPARENT where no stream is drawn.
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * A subclass of the live screen, used by the last assertion to show that subclasses also get a
     * snapshot.
     */
    public static class LiveTemplateActivity extends MobileLiveActivity {
    }

    static Bitmap frame(int color) {
        // A small frame filled with one ARGB colour, so any pixel sampled inside the drawn stream
        // reads back exactly that colour.
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        return frame;
    }

    @After
    public void tearDown() {
        // Clears the streams, turns video back on and leaves the sound report. Without this, the
        // global state changed by the tests below would carry into the next test.
        VideoStreamCompat.getInstance().clearStreams();
        AudienceVideoEnableManager.getInstance().setVideoEnable(true);
        CoreFactory.getCore(IReportCore.class).onSoundReportonLeaveChannel();
    }

    @Test
    public void imScreenShotIsSavedAsAHalfSizeJpegUnderTheRootDir() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String path = com.yy.mobile.ui.report.utils.ReportScreenShot.getScreenShot(activity);
        assertNotNull(path);
        File file = new File(path);
        assertEquals(new File(BasicConfig.getInstance().getRootDir(), "reported"), file.getParentFile());
        // The name must have the yy_report_ prefix, then any text, then a run of digits, then
        // _0_android_mobileyy.jpg.
        assertTrue(file.getName().matches("yy_report_.*_\\d+_0_android_mobileyy\\.jpg"));
        byte[] data = Files.readAllBytes(file.toPath());
        // The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker, so the file is a
        // real JPEG and not just named like one.
        assertEquals(0xFFD8, ((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, only the header is read, so outWidth and outHeight are filled
        // without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(360, options.outWidth);
        assertEquals(640, options.outHeight);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveSnapshotNeedsAVideoFrameUnlessInAudioMode() {
        // A plain Activity is not a live screen, so no snapshot is made at all.
        assertNull(ReportScreenShot.getScreenSnapShot(Robolectric.buildActivity(Activity.class).setup().get()));
        Activity live = Robolectric.buildActivity(MobileLiveActivity.class).setup().get();
        // A live screen with no stream registered gives null.
        assertNull(ReportScreenShot.getScreenSnapShot(live));

        // a stream whose first frame has not come yet: no snapshot, except in audio mode (the window alone)
        VideoStreamCompat.getInstance().addStream(9, 1, 15013, null);
        assertNull(ReportScreenShot.getScreenSnapShot(live));
        // Turning video off is audio mode: the window alone is enough for a snapshot. Video is
        // turned back on right after, so the steps below need frames again.
        AudienceVideoEnableManager.getInstance().setVideoEnable(false);
        assertNotNull(ReportScreenShot.getScreenSnapShot(live));
        AudienceVideoEnableManager.getInstance().setVideoEnable(true);

        // the mobile-live snapshot draws the stream at index 1: with one stream there is none
        VideoStreamCompat.getInstance().clearStreams();
        VideoStreamCompat.getInstance().addStream(9, 1, 15013, frame(Color.RED));
        // The single stream sits at index 0, so there is nothing at index 1 to draw and the result
        // is null.
        assertNull(ReportScreenShot.getScreenSnapShot(live));
        // with two, the second fills the right half of the video box under the window
        VideoStreamCompat.getInstance().addStream(10, 2, 15013, frame(Color.BLUE));
        Bitmap shot = ReportScreenShot.getScreenSnapShot(live);
        int width = live.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, shot.getWidth());
        // The sample point is 10 px below the 80 dp mark. At x = width*3/4 it falls in the right
        // half, where the blue second stream is drawn; at x = width/4 the red first stream is not
        // drawn, so the window shows through as transparent.
        int y = DensityUtil.dip2px(live, 80) + 10;
        assertEquals(Color.BLUE, shot.getPixel(width * 3 / 4, y));
        assertEquals(Color.TRANSPARENT, shot.getPixel(width / 4, y));
        assertNotNull(ReportScreenShot.getScreenSnapShot(Robolectric.buildActivity(LiveTemplateActivity.class).setup().get()));
    }

    @Test
    public void soundReportRecordsTheSpeakersBetweenJoinAndLeave() {
        IReportCore core = CoreFactory.getCore(IReportCore.class);
        SoundReportHelper helper = SoundReportHelper.Companion.getInstance();
        // This speaker talks before the join, so it must not appear in the record.
        AudioSpeakerManager.getInstance().onSpeaking(5);
        core.onSoundReportJoinChannel();
        assertTrue(YCloudBizBridge.instance().getYCloudMicManager().isCaptureVolumeDisplayEnabled());
        // Right after joining, the record is empty even though capture volume display is now on.
        assertEquals("", helper.getRecordUrl());
        AudioSpeakerManager.getInstance().onSpeaking(11);
        AudioSpeakerManager.getInstance().onSpeaking(22);
        // Speakers are kept in the order they spoke, each as a download URL with its uid, joined
        // by '@'.
        assertEquals("http://audiosnapshot.yy.com/report_download?uid=11@http://audiosnapshot.yy.com/report_download?uid=22",
                helper.getRecordUrl());

        // Leaving turns off both capture and render volume display and empties the record.
        core.onSoundReportonLeaveChannel();
        assertFalse(YCloudBizBridge.instance().getYCloudMicManager().isCaptureVolumeDisplayEnabled());
        assertFalse(AudioManager.getInstance().isRenderVolumeDisplayEnabled());
        assertEquals("", helper.getRecordUrl());
    }

    @Test
    public void soundReportLeavesOutTheReportersOwnVoice() {
        // Logging in as uid 33 makes that uid the reporter, so its own speaking is left out while
        // uid 11 is kept.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(33).build()));
        try {
            CoreFactory.getCore(IReportCore.class).onSoundReportJoinChannel();
            AudioSpeakerManager.getInstance().onSpeaking(33);
            AudioSpeakerManager.getInstance().onSpeaking(11);
            assertEquals("http://audiosnapshot.yy.com/report_download?uid=11",
                    SoundReportHelper.Companion.getInstance().getRecordUrl());
        } finally {
            // Logs out again even if an assertion fails, because the account lives in the shared
            // store.
            YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
        }
    }
}
