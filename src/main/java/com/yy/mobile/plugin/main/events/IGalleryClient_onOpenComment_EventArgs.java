/*
 * Event payload with an int result and the anchor and photo ids, all assigned once in the
 * constructor.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onOpenComment_EventArgs {

    private final int mResult;

    private final long mAnchorId;

    private final long mPhotoId;

    /**
     * Argument order is result, anchor id, photo id.
     */
    public IGalleryClient_onOpenComment_EventArgs(int result, long anchorId, long photoId) {
        this.mResult = result;
        this.mAnchorId = anchorId;
        this.mPhotoId = photoId;
    }

    public int getResult() {
        return mResult;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public long getPhotoId() {
        return mPhotoId;
    }
}
