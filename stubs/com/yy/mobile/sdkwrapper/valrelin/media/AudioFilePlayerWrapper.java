// Stand-in for the media SDK's audio file player (a device-side engine): it opens a local file and keeps
// the play state, reads a WAV file's length from its header, and makes no sound.
package com.yy.mobile.sdkwrapper.valrelin.media;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioFilePlayerWrapper {

    private String mPath;
    private long mLengthMS;
    private boolean mPlaying;

    public boolean open(String path) {
        if (path == null || !new File(path).canRead()) {
            return false;
        }
        mPath = path;
        mLengthMS = wavLengthMS(new File(path));
        mPlaying = false;
        return true;
    }

    public void play() {
        mPlaying = mPath != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        play();
    }

    public void stop() {
        mPlaying = false;
    }

    public void destroy() {
        stop();
        mPath = null;
        mLengthMS = 0;
    }

    public long getTotalPlayLengthMS() {
        return mLengthMS;
    }

    /** The data size over the byte rate of a canonical 44-byte WAV header; 0 for anything else. */
    private static long wavLengthMS(File file) {
        byte[] header = new byte[44];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(header);
        } catch (IOException e) {
            return 0;
        }
        if (!new String(header, 0, 4).equals("RIFF") || !new String(header, 8, 4).equals("WAVE")) {
            return 0;
        }
        long byteRate = le32(header, 28);
        return byteRate == 0 ? 0 : le32(header, 40) * 1000 / byteRate;
    }

    private static long le32(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}
