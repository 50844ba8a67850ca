/*
 * Event payload for a comment praise result: an int result and four long ids for the user, anchor,
 * photo and comment.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onCommentPraise_EventArgs {

    private final int mResult;

    private final long mUid;

    private final long mAnchorId;

    private final long mPhotoId;

    private final long mCommentId;

    /**
     * Four consecutive long parameters share one type, so swapping uid, anchorId, photoId or
     * commentId at a call site still compiles; order matters.
     */
    public IGalleryClient_onCommentPraise_EventArgs(int result, long uid, long anchorId, long photoId, long commentId) {
        this.mResult = result;
        this.mUid = uid;
        this.mAnchorId = anchorId;
        this.mPhotoId = photoId;
        this.mCommentId = commentId;
    }

    public int getResult() {
        return mResult;
    }

    public long getUid() {
        return mUid;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public long getPhotoId() {
        return mPhotoId;
    }

    public long getCommentId() {
        return mCommentId;
    }
}
