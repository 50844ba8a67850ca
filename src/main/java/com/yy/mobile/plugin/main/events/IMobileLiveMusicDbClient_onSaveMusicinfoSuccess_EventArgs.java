/*
 * Holds the stored song, set once in the constructor and read by subscribers through getMusicInfo.
 * It may be null, because nothing checks it.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.mobilelive.MobileLiveMusicInfo;

/**
 * Posted on RxBus when a song was newly stored.
 */
public final class IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs {

    private final MobileLiveMusicInfo mMusicInfo;

    public IMobileLiveMusicDbClient_onSaveMusicinfoSuccess_EventArgs(MobileLiveMusicInfo musicInfo) {
        mMusicInfo = musicInfo;
    }

    public MobileLiveMusicInfo getMusicInfo() {
        return mMusicInfo;
    }
}
