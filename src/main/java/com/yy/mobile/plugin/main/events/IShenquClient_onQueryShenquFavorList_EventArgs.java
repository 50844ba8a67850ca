/*
 * Carries an int result, a list of ShenquDetailMarshall items and an end flag, all final once
 * constructed.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.shenqu.ShenquDetailMarshall;

import java.util.List;

public final class IShenquClient_onQueryShenquFavorList_EventArgs {

    private final int mResult;
    private final List<ShenquDetailMarshall> mList;
    /**
     * Read through getIsEnd rather than isEnd. Nothing here ties the flag to the list, so the list
     * may be empty or null while the flag is set.
     */
    private final boolean mIsEnd;

    public IShenquClient_onQueryShenquFavorList_EventArgs(int result, List<ShenquDetailMarshall> list, boolean isEnd){
        mResult = result;
        mList = list;
        mIsEnd = isEnd;
    }

    public int getResult() {
        return mResult;
    }

    public List<ShenquDetailMarshall> getList() {
        return mList;
    }

    public boolean getIsEnd() {
        return mIsEnd;
    }
}
