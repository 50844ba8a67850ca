/*
 * Reports the end of an upload as a success count, a fail count, an error message and a Gson
 * JsonObject, set once by the constructor and exposed unchanged by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.google.gson.JsonObject;

public final class IGalleryClient_onUploadFinish_EventArgs {
    private final int mSuccessCount;
    /**
     * Kept apart from the success count; the class computes no total, so a reader wanting one adds
     * the two, e.g. 3 successes and 1 failure give 4.
     */
    private final int mFailCount;
    private final String mErrMsg;
    /**
     * A Gson JsonObject is mutable and only the reference is final, so its contents can still be
     * changed by anyone holding it.
     */
    private final JsonObject mData;

    public IGalleryClient_onUploadFinish_EventArgs(int successCount, int failCount, String errMsg, JsonObject data) {
        this.mSuccessCount = successCount;
        this.mFailCount = failCount;
        this.mErrMsg = errMsg;
        this.mData = data;
    }

    public int getSuccessCount() {
        return this.mSuccessCount;
    }

    public int getFailCount() {
        return this.mFailCount;
    }

    public String getErrMsg() {
        return this.mErrMsg;
    }

    public JsonObject getData() {
        return this.mData;
    }

}
