/*
 * Pairs an int result with a long resource id, both final after construction, in the same shape as
 * the add-favor event.
 */
package com.yy.mobile.plugin.main.events;

public final class IShenquClient_onCancelShenquFavor_EventArgs {

    private final int mResult;
    private final long mResId;

    /**
     * The result code is kept as it arrives, with no range check.
     */
    public IShenquClient_onCancelShenquFavor_EventArgs(int result, long resId){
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
