// Stand-in for the media SDK (a device-side engine): whether the audience watches the video or only
// listens (audio mode).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoenable;

public class AudienceVideoEnableManager {

    private static final AudienceVideoEnableManager INSTANCE = new AudienceVideoEnableManager();

    private volatile boolean mVideoEnable = true;

    public static AudienceVideoEnableManager getInstance() {
        return INSTANCE;
    }

    /** The audience switches the video on, or off for audio mode. */
    public void setVideoEnable(boolean enable) {
        mVideoEnable = enable;
    }

    public boolean isVideoEnable() {
        return mVideoEnable;
    }
}
