// Stand-in for the media SDK (a device-side engine): the audio output, and whether it reports the volume
// of each user it plays (which is how the speakers are known).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audio;

public class AudioManager {

    private static final AudioManager INSTANCE = new AudioManager();

    private volatile boolean mRenderVolumeDisplay;

    public static AudioManager getInstance() {
        return INSTANCE;
    }

    /** Turning the report off forgets who spoke. */
    public void enableRenderVolumeDisplay(boolean enable) {
        mRenderVolumeDisplay = enable;
        if (!enable) {
            AudioSpeakerManager.getInstance().clear();
        }
    }

    public boolean isRenderVolumeDisplayEnabled() {
        return mRenderVolumeDisplay;
    }
}
