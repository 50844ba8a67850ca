package com.yy.mobile.plugin.main.events;

import com.garvato.core.mobilelive.MobileLiveMusicInfo;

/**
 * Posted on RxBus with the song stored under an id, or null.
 */
public final class IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs {

    private final String mMusicId;
    private final MobileLiveMusicInfo mMusicInfo;

    public IMobileLiveMusicDbClient_onQueryMusicInfo_EventArgs(String musicId, MobileLiveMusicInfo musicInfo) {
        mMusicId = musicId;
        mMusicInfo = musicInfo;
    }

    public String getMusicId() {
        return mMusicId;
    }

    public MobileLiveMusicInfo getMusicInfo() {
        return mMusicInfo;
    }
}
