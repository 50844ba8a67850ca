// Stand-in for the media SDK (a device-side engine): the video streams the audience is watching, as the
// host's player announces them, each with its anchor's uid, stream id, app id and the last frame drawn.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoStreamCompat {

    public static class Stream {
        public final long uid;
        public final long streamId;
        public final int appId;
        public final Bitmap frame;

        Stream(long uid, long streamId, int appId, Bitmap frame) {
            this.uid = uid;
            this.streamId = streamId;
            this.appId = appId;
            this.frame = frame;
        }
    }

    private static final VideoStreamCompat INSTANCE = new VideoStreamCompat();

    private final List<Stream> mStreams = new CopyOnWriteArrayList<>();

    public static VideoStreamCompat getInstance() {
        return INSTANCE;
    }

    /** The player starts showing one more stream. */
    public void addStream(long uid, long streamId, int appId, Bitmap frame) {
        mStreams.add(new Stream(uid, streamId, appId, frame));
    }

    /** The player stops every stream (the audience left the live). */
    public void clearStreams() {
        mStreams.clear();
    }

    public List<Stream> getStreams() {
        return mStreams;
    }

    /** The anchors' uids, in the order their streams started. */
    public List<Long> getVideoUids() {
        List<Long> uids = new ArrayList<>();
        for (Stream stream : mStreams) {
            uids.add(stream.uid);
        }
        return uids;
    }

    public int getVideoStreamListSize() {
        return mStreams.size();
    }
}
