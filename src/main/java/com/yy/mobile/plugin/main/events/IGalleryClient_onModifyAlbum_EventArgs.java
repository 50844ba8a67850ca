/*
 * Event payload for an album modification: a boolean result, a message, album and anchor ids, and
 * the new name and description strings.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onModifyAlbum_EventArgs {

    private final boolean mResult;

    private final String mMsg;

    private final long mAlbumId;

    private final long mAnchorId;

    private final String mNewName;

    private final String mNewDesc;

    /**
     * Order here is albumId then anchorId, the reverse of the delete-album payload, and both
     * strings are stored without null checks.
     */
    public IGalleryClient_onModifyAlbum_EventArgs(boolean result, String msg, long albumId, long anchorId, String newName, String newDesc) {
        this.mResult = result;
        this.mMsg = msg;
        this.mAlbumId = albumId;
        this.mAnchorId = anchorId;
        this.mNewName = newName;
        this.mNewDesc = newDesc;
    }

    public boolean getResult() {
        return mResult;
    }

    public String getMsg() {
        return mMsg;
    }

    public long getAlbumId() {
        return mAlbumId;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public String getNewName() {
        return mNewName;
    }

    public String getNewDesc() {
        return mNewDesc;
    }
}
