/*
 * Wraps a single long value, fixed at construction and returned by getDeleteVideo.
 */
package com.yy.mobile.plugin.main.events;

public final class IShenquClient_onPlayVideoDeleted_EventArgs {

    private final long mDeleteVideo;

    public IShenquClient_onPlayVideoDeleted_EventArgs(long deleteVideo){
        mDeleteVideo = deleteVideo;
    }

    public long getDeleteVideo() {
        return mDeleteVideo;
    }
}
