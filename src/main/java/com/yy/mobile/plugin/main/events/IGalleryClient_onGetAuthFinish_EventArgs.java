/*
 * Event payload holding a single boolean result, fixed at construction and read through getResult.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onGetAuthFinish_EventArgs {

    private final boolean mResult;

    public IGalleryClient_onGetAuthFinish_EventArgs(boolean result) {
        this.mResult = result;
    }

    public boolean getResult() {
        return mResult;
    }
}
