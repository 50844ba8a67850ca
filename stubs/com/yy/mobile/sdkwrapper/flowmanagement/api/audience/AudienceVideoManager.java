// Stand-in for the media SDK (a device-side engine): whether the watched streams arrive mixed into one
// picture by the server.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;

public class AudienceVideoManager {

    private static final AudienceVideoManager INSTANCE = new AudienceVideoManager();

    private volatile boolean mMixture;

    public static AudienceVideoManager getInstance() {
        return INSTANCE;
    }

    public void setVideoMixture(boolean mixture) {
        mMixture = mixture;
    }

    /** Null while no stream is watched: then nothing is known of the mixing. */
    public Boolean isVideoMixture() {
        return VideoStreamCompat.getInstance().getVideoStreamListSize() == 0 ? null : mMixture;
    }
}
