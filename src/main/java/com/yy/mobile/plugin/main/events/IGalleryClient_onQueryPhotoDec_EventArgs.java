/*
 * Packages an int result code, an error message string and a single AlbumInfo into one object; the
 * constructor sets the three final fields and each getter returns one as stored.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.AlbumInfo;

public final class IGalleryClient_onQueryPhotoDec_EventArgs {
    private final int mResultCode;
    private final String mErrorMsg;
    /**
     * Stored without a null check, so it is null whenever the sender passes null.
     */
    private final AlbumInfo mInfo;

    public IGalleryClient_onQueryPhotoDec_EventArgs(int resultCode,String errorMsg,AlbumInfo info) {
        this.mResultCode = resultCode;
        this.mErrorMsg = errorMsg;
        this.mInfo = info;
    }

    public int getResultCode() {
        return this.mResultCode;
    }

    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    public AlbumInfo getInfo() {
        return this.mInfo;
    }

}
