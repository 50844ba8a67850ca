// Stand-in for the media SDK (a device-side engine): whether the channel the audience is in has no live.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.nolive;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;

public class NoLiveManager {

    private static final NoLiveManager INSTANCE = new NoLiveManager();

    public static NoLiveManager getInstance() {
        return INSTANCE;
    }

    /** True while no video stream is being watched. */
    public boolean isCurrentNoLive() {
        return VideoStreamCompat.getInstance().getVideoStreamListSize() == 0;
    }
}
