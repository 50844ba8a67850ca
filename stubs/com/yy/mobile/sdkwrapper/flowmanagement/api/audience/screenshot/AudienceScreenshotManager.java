// Stand-in for the media SDK (a device-side engine): captures the frame a watched video stream shows.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.screenshot;

import android.graphics.Bitmap;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;

import java.util.List;

public class AudienceScreenshotManager {

    private static final AudienceScreenshotManager INSTANCE = new AudienceScreenshotManager();

    public static AudienceScreenshotManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the frame of the stream at index; null if there is no such stream or frame. */
    public Bitmap getVideoScreenshot(int index) {
        List<VideoStreamCompat.Stream> streams = VideoStreamCompat.getInstance().getStreams();
        if (index < 0 || index >= streams.size() || streams.get(index).frame == null) {
            return null;
        }
        Bitmap frame = streams.get(index).frame;
        return frame.copy(frame.getConfig(), false);
    }
}
