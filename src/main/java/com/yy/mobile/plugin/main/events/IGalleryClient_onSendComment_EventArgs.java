/*
 * Holds the text of a comment together with two long ids, an anchor id and a photo id, all fixed
 * at construction and read back through getters; it depends only on String and primitives.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onSendComment_EventArgs {
    private final String mContent;
    private final long mAnchorId;
    private final long mPhotoId;

    public IGalleryClient_onSendComment_EventArgs(String content, long anchorId, long photoId) {
        this.mContent = content;
        this.mAnchorId = anchorId;
        this.mPhotoId = photoId;
    }

    public String getContent() {
        return this.mContent;
    }

    public long getAnchorId() {
        return this.mAnchorId;
    }

    public long getPhotoId() {
        return this.mPhotoId;
    }

}
