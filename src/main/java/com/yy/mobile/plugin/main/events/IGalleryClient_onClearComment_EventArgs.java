/*
 * Event payload carrying only an int result, set once in the constructor and exposed by getResult.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onClearComment_EventArgs {

    private final int mResult;

    public IGalleryClient_onClearComment_EventArgs(int result) {
        this.mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
