/*
 * Event payload with the same shape as the hot-photo variant: a PhotoInfo list, a page number and
 * an end flag, all set in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.PhotoInfo;

import java.util.List;

public final class IGalleryClient_onBatchRecentPhotoList_EventArgs {

    private final List<PhotoInfo> mPhotoList;

    private final int mPageNo;

    private final boolean mIsEnd;

    public IGalleryClient_onBatchRecentPhotoList_EventArgs(List<PhotoInfo> photoList, int pageNo, boolean isEnd) {
        // The list may be null or empty; it is stored by reference without checks.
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
