/*
 * Holds one page of SpeItemInfo results with an int code, the page number and an int last-page
 * marker; the constructor sets the four final fields and the getters return them unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.live.livecore.SpeItemInfo;

import java.util.ArrayList;

public final class ILiveCoreClient_onPreviewInfo_EventArgs {
    private final int mCode;
    /**
     * Declared as ArrayList rather than List, so callers must pass an ArrayList or a subclass of
     * it and get the same object back.
     */
    private final ArrayList<SpeItemInfo> mData;
    private final int mPage;
    /**
     * Stored as an int rather than a boolean, so the receiver compares it with whatever values the
     * sender uses; no value is checked here.
     */
    private final int mIsLast;

    public ILiveCoreClient_onPreviewInfo_EventArgs(int code, ArrayList<SpeItemInfo> data, int page, int isLast) {
        this.mCode = code;
        this.mData = data;
        this.mPage = page;
        this.mIsLast = isLast;
    }

    public int getCode() {
        return this.mCode;
    }

    public ArrayList<SpeItemInfo> getData() {
        return this.mData;
    }

    public int getPage() {
        return this.mPage;
    }

    public int getIsLast() {
        return this.mIsLast;
    }

}
