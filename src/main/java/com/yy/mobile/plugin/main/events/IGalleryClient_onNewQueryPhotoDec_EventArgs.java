/*
 * Event payload pairing an int result code and error message with the PhotoInfo they refer to.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.PhotoInfo;

public final class IGalleryClient_onNewQueryPhotoDec_EventArgs {

    private final int mResultCode;

    private final String mErrorMsg;

    private final PhotoInfo mPhotoinfo;

    public IGalleryClient_onNewQueryPhotoDec_EventArgs(int resultCode, String errorMsg, PhotoInfo photoinfo) {
        this.mResultCode = resultCode;
        this.mErrorMsg = errorMsg;
        this.mPhotoinfo = photoinfo;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /**
     * Returns the stored PhotoInfo reference itself, which is null when the constructor received
     * null.
     */
    public PhotoInfo getPhotoinfo() {
        return mPhotoinfo;
    }
}
