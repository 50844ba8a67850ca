package com.yy.mobile.plugin.main.events;


/**
 * Posted on RxBus when the songs with an id were deleted.
 */
public final class IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs {

    private final String mMusicId;

    public IMobileLiveMusicDbClient_onDeleteMusicInfoSuccess_EventArgs(String musicId) {
        mMusicId = musicId;
    }

    public String getMusicId() {
        return mMusicId;
    }
}
