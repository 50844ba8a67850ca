// Stand-in for the media SDK (a device-side engine): the bridge to its microphone manager.
package com.yy.mobile.sdkwrapper;

public class YCloudBizBridge {

    /** The microphone: whether it reports the captured volume. */
    public static class YCloudMicManager {
        private volatile boolean mCaptureVolumeDisplay;

        public void enableCaptureVolumeDisplay(boolean enable) {
            mCaptureVolumeDisplay = enable;
        }

        public boolean isCaptureVolumeDisplayEnabled() {
            return mCaptureVolumeDisplay;
        }
    }

    private static final YCloudBizBridge INSTANCE = new YCloudBizBridge();

    private final YCloudMicManager mMicManager = new YCloudMicManager();

    public static YCloudBizBridge instance() {
        return INSTANCE;
    }

    public YCloudMicManager getYCloudMicManager() {
        return mMicManager;
    }
}
