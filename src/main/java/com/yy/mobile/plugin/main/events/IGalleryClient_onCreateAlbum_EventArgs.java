/*
 * Event payload for album creation: a boolean result, a message, the AlbumInfo and an int identify
 * value, each set in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.AlbumInfo;

public final class IGalleryClient_onCreateAlbum_EventArgs {

    /**
     * Unlike the comment payloads, the result here is boolean rather than int.
     */
    private final boolean mResult;

    private final String mMsg;

    private final AlbumInfo mAlbumInfo;

    private final int mIdentify;

    public IGalleryClient_onCreateAlbum_EventArgs(boolean result, String msg, AlbumInfo albumInfo, int identify) {
        this.mResult = result;
        this.mMsg = msg;
        this.mAlbumInfo = albumInfo;
        this.mIdentify = identify;
    }

    public boolean getResult() {
        return mResult;
    }

    public String getMsg() {
        return mMsg;
    }

    public AlbumInfo getAlbumInfo() {
        return mAlbumInfo;
    }

    public int getIdentify() {
        return mIdentify;
    }
}
