/*
 * Holds one page of an AlbumInfo list together with its page number, an end flag and a long anchor
 * id; all four are set once in the constructor and read back through plain getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.AlbumInfo;

import java.util.List;

public final class IGalleryClient_onQueryGalleryMainList_EventArgs {
    private final List<AlbumInfo> mGalleryList;
    private final int mPageNo;
    /**
     * Set by the sender; getIsEnd returns it unchanged, and nothing here checks it against the
     * list size or the page number.
     */
    private final boolean mIsEnd;
    private final long mAnchorId;

    public IGalleryClient_onQueryGalleryMainList_EventArgs(List<AlbumInfo> galleryList, int pageNo, boolean isEnd, long anchorId) {
        this.mGalleryList = galleryList;
        this.mPageNo = pageNo;
        this.mIsEnd = isEnd;
        this.mAnchorId = anchorId;
    }

    public List<AlbumInfo> getGalleryList() {
        return this.mGalleryList;
    }

    public int getPageNo() {
        return this.mPageNo;
    }

    public boolean getIsEnd() {
        return this.mIsEnd;
    }

    public long getAnchorId() {
        return this.mAnchorId;
    }

}
