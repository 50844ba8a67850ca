/*
 * Carries the outcome of an album-info query as three values fixed at construction: a boolean
 * result, a message string and a list of AlbumInfo, each returned unchanged by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.AlbumInfo;

import java.util.List;

public final class IGalleryClient_onQueryAlbumInfos_EventArgs {
    private final boolean mResult;
    private final String mMsg;
    /**
     * The list reference is kept as passed, not copied, so later changes the sender makes to it
     * show through here; a null passed in is stored as null.
     */
    private final List<AlbumInfo> mAlbumInfos;

    public IGalleryClient_onQueryAlbumInfos_EventArgs(boolean result,String msg,List<AlbumInfo> albumInfos) {
        this.mResult = result;
        this.mMsg = msg;
        this.mAlbumInfos = albumInfos;
    }

    public boolean getResult() {
        return this.mResult;
    }

    public String getMsg() {
        return this.mMsg;
    }

    public List<AlbumInfo> getAlbumInfos() {
        return this.mAlbumInfos;
    }

}
