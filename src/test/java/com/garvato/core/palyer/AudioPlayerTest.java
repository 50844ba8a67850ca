/*
 * Tests AudioPlayerManager's state changes and callbacks, its prepare-and-duration path and its
 * audio focus handling, and also the face value AudioPlayer. Audio comes from wav(), which writes
 * a real WAV file into a temporary folder. It also registers the file's length with Robolectric's
 * ShadowMediaPlayer, so the shadow player completes after that time. Asynchronous transitions are
 * awaited with LooperWait.until or by idling the main looper. Callbacks are recorded as strings in
 * calls, so their exact order can be asserted.
 */
package com.garvato.core.palyer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.garvato.core.facevalue.AudioPlayer;
import com.yy.mobile.util.LooperWait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J42: audio playback. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each callback appends "<event> <dataSource>". onGetMaxDuration records nothing, so durations
     * never appear here.
     */
    private final List<String> calls = new ArrayList<>();

    private final YAudioPlayerCallback callback = new YAudioPlayerCallback() {
        @Override public void onPreparing(Object dataSource) { calls.add("preparing " + dataSource); }
        @Override public void onPlaying(Object dataSource) { calls.add("playing " + dataSource); }
        @Override public void onPause(Object dataSource) { calls.add("pause " + dataSource); }
        @Override public void onCompletion(Object dataSource) { calls.add("completion " + dataSource); }
        @Override public void onStop(Object dataSource) { calls.add("stop " + dataSource); }
        @Override public void onError(String msg, Object dataSource) { calls.add("error " + dataSource); }
        @Override public void onRelease(Object dataSource) { calls.add("release " + dataSource); }
        @Override public void onGetMaxDuration(int maxDuration) { }
    };

    /** A mono 8 kHz 8-bit WAV file of the given length, which the host's player is told to know. */
    private String wav(String name, int millis) throws IOException {
        // At 8000 samples a second and one byte per mono sample, each millisecond needs 8 bytes.
        // For 1000 ms that is 8000 data bytes after the 44-byte header, a file of 8044 bytes.
        int size = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The standard PCM header: a RIFF size of 36 + data size, a fmt chunk of 16 bytes, format
        // 1, one channel, 8000 Hz, a byte rate of 8000, a block align of 1 and 8 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(size);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        // MediaInfo takes the duration in milliseconds and a preparation delay of 10 ms.
        // Completion is timed from this duration, not from the file bytes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 10));
        return file.getPath();
    }

    @Test
    public void playerRunsThroughItsStates() throws Exception {
        String path = wav("a.wav", 1000);
        AudioPlayerManager player = new AudioPlayerManager().setCallback(callback).setDataSource(path);
        // Preparation is asynchronous, hence the wait below. No "preparing" entry is expected in
        // calls, so the recorded list starts with playing.
        player.start();
        LooperWait.until(() -> player.getState() == AudioPlayerManager.State.playing);
        assertTrue(player.isPlaying());

        // While playing, start toggles: the first call pauses and the second plays again, both
        // taking effect at once.
        player.start();
        assertEquals(AudioPlayerManager.State.paused, player.getState());
        player.start();
        assertEquals(AudioPlayerManager.State.playing, player.getState());
        // Idling 1100 ms passes the file's 1000 ms length, so completion fires.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(AudioPlayerManager.State.playCompleted, player.getState());
        // resume after completion plays again, which adds the second "playing" entry, and stop
        // then moves the player to stopped.
        player.resume();
        player.stop();
        assertEquals(AudioPlayerManager.State.stopped, player.getState());
        player.release();
        assertEquals("[playing " + path + ", pause " + path + ", playing " + path + ", completion " + path
                + ", playing " + path + ", stop " + path + ", release " + path + "]", calls.toString());
    }

    @Test
    public void preparedAudioStartsAndReportsItsDuration() throws Exception {
        AudioPlayerManager player = new AudioPlayerManager().setCallback(callback);
        // An unprepared source like "none" reports a duration of 0 instead of failing.
        assertEquals(0, (int) player.prepareAndGetDuration("none").blockingGet());
        player.start(wav("a.wav", 1000));
        LooperWait.until(() -> player.getState() == AudioPlayerManager.State.playing);

        String other = wav("b.wav", 2000);
        final int[] duration = new int[1];
        // An array lets the lambda write the result, and 0 means no answer yet until LooperWait
        // sees a value.
        player.prepareAndGetDuration(other).subscribe(d -> duration[0] = d);
        LooperWait.until(() -> duration[0] != 0);
        assertEquals(2000, duration[0]);
        // Preparing b.wav replaces the playing a.wav and leaves the player prepared. start then
        // plays at once, with no wait.
        assertEquals(AudioPlayerManager.State.prepared, player.getState());
        player.start();
        assertEquals(AudioPlayerManager.State.playing, player.getState());
        assertTrue(player.isPlaying());

        player.stop();
        // A missing file ends in the error state, and onError reports the path as the data source.
        player.start("missing.wav");
        LooperWait.until(() -> player.getState() == AudioPlayerManager.State.error);
        assertEquals("error missing.wav", calls.get(calls.size() - 1));
    }

    @Test
    public void audioFocusPausesResumesAndStops() throws Exception {
        ShadowAudioManager audio = shadowOf((AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE));
        AudioPlayerManager player = new AudioPlayerManager().setListenerAudioFocus(true).setDataSource(wav("a.wav", 5000));
        // Focus is already requested before start, by setListenerAudioFocus(true) or
        // setDataSource. Its listener is taken from the shadow's last request.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        player.start();
        LooperWait.until(() -> player.getState() == AudioPlayerManager.State.playing);

        // A transient loss pauses, a gain plays again, and a full loss stops the player and
        // abandons focus with the same listener.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(AudioPlayerManager.State.paused, player.getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(AudioPlayerManager.State.playing, player.getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(AudioPlayerManager.State.stopped, player.getState());
        assertSame(focus, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void faceValuePlayerOpensOnlyAudioFiles() throws Exception {
        AudioPlayer player = new AudioPlayer();
        File ogg = folder.newFile("voice.ogg");
        player.play(ogg);
        // The empty .ogg file gives a length of 0.
        assertEquals(0, player.getAudioTotalPlayLengthMS(ogg.getName()));

        String path = wav("voice.wav", 3000);
        player.play(new File(path));
        player.pause();
        player.resume();
        // The 3000 ms file is reported as 3, so this value is in whole seconds.
        assertEquals(3, player.getAudioTotalPlayLengthMS(path));
        player.release();
        // After release, the same path gives 0.
        assertEquals(0, player.getAudioTotalPlayLengthMS(path));
    }
}
