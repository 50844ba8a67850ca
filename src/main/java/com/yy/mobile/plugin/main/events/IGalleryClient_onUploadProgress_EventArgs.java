/*
 * Describes upload progress as the index currently uploading, the total count, a Gson JsonObject
 * and a message; the four final fields are set in the constructor and read back by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.google.gson.JsonObject;

public final class IGalleryClient_onUploadProgress_EventArgs {
    /**
     * Not checked against mTotalUploadCount here; the sender decides its base and its bounds.
     */
    private final int mCurrentUploadingIndex;
    private final int mTotalUploadCount;
    private final JsonObject mData;
    private final String mMsg;

    public IGalleryClient_onUploadProgress_EventArgs(int currentUploadingIndex, int totalUploadCount, JsonObject data, String msg) {
        this.mCurrentUploadingIndex = currentUploadingIndex;
        this.mTotalUploadCount = totalUploadCount;
        this.mData = data;
        this.mMsg = msg;
    }

    public int getCurrentUploadingIndex() {
        return this.mCurrentUploadingIndex;
    }

    public int getTotalUploadCount() {
        return this.mTotalUploadCount;
    }

    public JsonObject getData() {
        return this.mData;
    }

    public String getMsg() {
        return this.mMsg;
    }

}
