package com.yy.mobile.plugin.main.events;


/**
 * Posted on RxBus when the songs with a file path were deleted.
 */
public final class IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs {

    private final String mMusicPath;

    public IMobileLiveMusicDbClient_onDeleteMusicInfoByMusicPathSuccess_EventArgs(String musicPath) {
        mMusicPath = musicPath;
    }

    public String getMusicPath() {
        return mMusicPath;
    }
}
