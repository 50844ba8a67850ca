/*
 * Event payload with final fields for one page of photos: the PhotoInfo list, its page number and
 * an end flag.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.PhotoInfo;

import java.util.List;

public final class IGalleryClient_onBatchHotPhotoList_EventArgs {

    private final List<PhotoInfo> mPhotoList;

    private final int mPageNo;

    private final boolean mIsEnd;

    public IGalleryClient_onBatchHotPhotoList_EventArgs(List<PhotoInfo> photoList, int pageNo, boolean isEnd) {
        // The list reference is kept as passed, not copied.
        this.mPhotoList = photoList;
        this.mPageNo = pageNo;
        this.mIsEnd = isEnd;
    }

    public List<PhotoInfo> getPhotoList() {
        return mPhotoList;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public boolean getIsEnd() {
        return mIsEnd;
    }
}
