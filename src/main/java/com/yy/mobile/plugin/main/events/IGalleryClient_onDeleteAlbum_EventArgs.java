/*
 * Event payload for album deletion: a boolean result, a message and the anchor and album ids.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onDeleteAlbum_EventArgs {

    private final boolean mResult;

    private final String mMsg;

    private final long mAnchorId;

    private final long mAlbumId;

    /**
     * Both ids are long and adjacent, so call sites must pass anchorId before albumId.
     */
    public IGalleryClient_onDeleteAlbum_EventArgs(boolean result, String msg, long anchorId, long albumId) {
        this.mResult = result;
        this.mMsg = msg;
        this.mAnchorId = anchorId;
        this.mAlbumId = albumId;
    }

    public boolean getResult() {
        return mResult;
    }

    public String getMsg() {
        return mMsg;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public long getAlbumId() {
        return mAlbumId;
    }
}
