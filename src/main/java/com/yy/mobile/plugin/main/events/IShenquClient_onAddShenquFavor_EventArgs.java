/*
 * Pairs an int result with a long resource id; both are final and read back through getters.
 */
package com.yy.mobile.plugin.main.events;

public final class IShenquClient_onAddShenquFavor_EventArgs {

    private final int mResult;
    private final long mResId;

    /**
     * The result is stored as it arrives, with no check on its range.
     */
    public IShenquClient_onAddShenquFavor_EventArgs(int result, long resId){
        mResult = result;
        mResId = resId;
    }

    public int getResult() {
        return mResult;
    }

    public long getResId() {
        return mResId;
    }
}
