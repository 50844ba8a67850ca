/*
 * Event payload with final fields for a photo comment addition: an int result, an error message,
 * the CommentInfo object, and the anchor and photo ids.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.CommentInfo;

public final class IGalleryClient_onAddPhotoComment_EventArgs {

    private final int mResult;

    private final String mErrorMsg;

    private final CommentInfo mCommentInfo;

    private final long mAnchorId;

    private final long mPhotoId;

    /**
     * All five values are stored as given; the CommentInfo is kept by reference, not copied.
     */
    public IGalleryClient_onAddPhotoComment_EventArgs(int result, String errorMsg, CommentInfo commentInfo, long anchorId, long photoId) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mCommentInfo = commentInfo;
        this.mAnchorId = anchorId;
        this.mPhotoId = photoId;
    }

    public int getResult() {
        return mResult;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public CommentInfo getCommentInfo() {
        return mCommentInfo;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public long getPhotoId() {
        return mPhotoId;
    }
}
