/*
 * Carries a long result, an anchor id and an ArrayList of TreasureGroupUserInfo; all are stored by
 * reference and read back through getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.businesstranport.TrueLoveInfo;

import java.util.ArrayList;

public final class ITrueLoveClient_onQueryTreasureGroupUserInfo_EventArgs {
    private final long mResult;
    private final long mAnchorid;
    /**
     * Its elements are TreasureGroupUserInfo, not TreasureGroupRankInfo, whatever the field and
     * getter names suggest.
     */
    private final ArrayList<TrueLoveInfo.TreasureGroupUserInfo> mRankInfos;

    public ITrueLoveClient_onQueryTreasureGroupUserInfo_EventArgs(long result, long anchorid, ArrayList<TrueLoveInfo.TreasureGroupUserInfo> rankInfos){
        mResult = result;
        mAnchorid = anchorid;
        mRankInfos = rankInfos;
    }

    public long getResult() {
        return mResult;
    }

    public long getAnchorid() {
        return mAnchorid;
    }

    public ArrayList<TrueLoveInfo.TreasureGroupUserInfo> getRankInfos() {
        return mRankInfos;
    }
}
