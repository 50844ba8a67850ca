/*
 * Event payload holding an int result plus the anchor and photo ids it concerns, all fixed at
 * construction.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onCancelSendComment_EventArgs {

    private final int mResult;

    private final long mAnchorId;

    private final long mPhotoId;

    /**
     * No value is validated; ids and result are stored exactly as passed.
     */
    public IGalleryClient_onCancelSendComment_EventArgs(int result, long anchorId, long photoId) {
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
