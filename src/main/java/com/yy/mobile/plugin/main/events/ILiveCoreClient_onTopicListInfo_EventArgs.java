/*
 * Holds an int code, an ArrayList of SpeItemInfo, a page number and an int last-page marker, fixed
 * at construction and returned by getters; its fields and types match those of
 * ILiveCoreClient_onPreviewInfo_EventArgs.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.live.livecore.SpeItemInfo;

import java.util.ArrayList;

public final class ILiveCoreClient_onTopicListInfo_EventArgs {
    private final int mCode;
    private final ArrayList<SpeItemInfo> mData;
    private final int mPage;
    /**
     * As with the code, the class attaches no meaning to specific values; it stores and returns
     * whatever int the sender passes.
     */
    private final int mIsLast;

    public ILiveCoreClient_onTopicListInfo_EventArgs(int code, ArrayList<SpeItemInfo> data, int page, int isLast) {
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
