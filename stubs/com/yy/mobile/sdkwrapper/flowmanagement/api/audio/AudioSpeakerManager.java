// Stand-in for the media SDK (a device-side engine): the users heard speaking, with the time each last
// spoke, while the audio output reports volumes.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audio;

import java.util.LinkedHashMap;
import java.util.Map;

public class AudioSpeakerManager {

    private static final AudioSpeakerManager INSTANCE = new AudioSpeakerManager();

    private final Map<Long, Long> mSpeakers = new LinkedHashMap<>();

    public static AudioSpeakerManager getInstance() {
        return INSTANCE;
    }

    /** The engine plays uid's voice; counted only while the output reports volumes. */
    public synchronized void onSpeaking(long uid) {
        if (AudioManager.getInstance().isRenderVolumeDisplayEnabled()) {
            mSpeakers.put(uid, System.currentTimeMillis());
        }
    }

    synchronized void clear() {
        mSpeakers.clear();
    }

    /** A copy: uid to the time in ms it last spoke, in the order they first spoke. */
    public synchronized Map<Long, Long> getSpeakers() {
        return new LinkedHashMap<>(mSpeakers);
    }
}
