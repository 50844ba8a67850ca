package com.yy.mobile.plugin.main.events;

import com.garvato.core.mobilelive.MobileLiveMusicInfo;

import java.util.List;

/**
 * Posted on RxBus with every stored song (null when none is stored, empty when the query failed).
 */
public final class IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs {

    private final List<MobileLiveMusicInfo> mMusicInfos;

    public IMobileLiveMusicDbClient_onQueryMusicInfos_EventArgs(List<MobileLiveMusicInfo> musicInfos) {
        mMusicInfos = musicInfos;
    }

    public List<MobileLiveMusicInfo> getMusicInfos() {
        return mMusicInfos;
    }
}
