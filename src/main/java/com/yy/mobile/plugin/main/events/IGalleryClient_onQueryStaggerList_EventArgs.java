/*
 * Pairs a StaggeredGridInfo with an int page number so both travel as one object; the constructor
 * sets them and the two getters return them unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.StaggeredGridInfo;

public final class IGalleryClient_onQueryStaggerList_EventArgs {
    private final StaggeredGridInfo mStaggeredInfo;
    private final int mPage;

    public IGalleryClient_onQueryStaggerList_EventArgs(StaggeredGridInfo staggeredInfo,int page) {
        this.mStaggeredInfo = staggeredInfo;
        this.mPage = page;
    }

    public StaggeredGridInfo getStaggeredInfo() {
        return this.mStaggeredInfo;
    }

    public int getPage() {
        return this.mPage;
    }

}
