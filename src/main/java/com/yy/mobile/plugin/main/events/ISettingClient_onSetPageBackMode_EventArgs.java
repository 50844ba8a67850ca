/*
 * Groups three strings (a back mode, a last-layer URL and a home URL), set once in the constructor
 * and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

public final class ISettingClient_onSetPageBackMode_EventArgs {
    private final String mBackMode;
    private final String mLastLayerUrl;
    private final String mRealHomeUrl;

    /**
     * All three parameters are String and positional, so swapping two of them at a call site still
     * compiles.
     */
    public ISettingClient_onSetPageBackMode_EventArgs(String backMode, String lastLayerUrl, String realHomeUrl){
        mBackMode = backMode;
        mLastLayerUrl = lastLayerUrl;
        mRealHomeUrl = realHomeUrl;
    }

    public String getBackMode() {
        return mBackMode;
    }

    public String getLastLayerUrl() {
        return mLastLayerUrl;
    }

    public String getRealHomeUrl() {
        return mRealHomeUrl;
    }
}
