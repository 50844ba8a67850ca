/*
 * Event payload with an int result, an error message and the photo id; unlike the comment payloads
 * it carries no anchor id.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onPhotoPrase_EventArgs {

    private final int mResult;

    private final String mErrorMsg;

    private final long mPhotoId;

    /**
     * Values are stored as passed, without checks.
     */
    public IGalleryClient_onPhotoPrase_EventArgs(int result, String errorMsg, long photoId) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mPhotoId = photoId;
    }

    public int getResult() {
        return mResult;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public long getPhotoId() {
        return mPhotoId;
    }
}
