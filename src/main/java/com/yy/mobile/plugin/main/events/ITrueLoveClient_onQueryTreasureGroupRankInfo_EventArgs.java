/*
 * Carries a long result, an anchor id and two lists of TreasureGroupRankInfo, one named for rank
 * entries and one for pk entries, all fixed at construction and returned by reference.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.businesstranport.TrueLoveInfo;

import java.util.ArrayList;

public final class ITrueLoveClient_onQueryTreasureGroupRankInfo_EventArgs {
    private final long mResult;
    private final long mAnchorid;
    /**
     * Declared as ArrayList rather than List, so senders must supply that concrete class and
     * readers can use its methods directly.
     */
    private final ArrayList<TrueLoveInfo.TreasureGroupRankInfo> mRankInfos;
    private final ArrayList<TrueLoveInfo.TreasureGroupRankInfo> mPkInfos;

    /**
     * Both lists have the same element type, so passing rankInfos and pkInfos in the wrong order
     * compiles silently; the argument order here decides which getter returns which list.
     */
    public ITrueLoveClient_onQueryTreasureGroupRankInfo_EventArgs(long result, long anchorid,
                                                       ArrayList<TrueLoveInfo.TreasureGroupRankInfo> rankInfos,
                                                       ArrayList<TrueLoveInfo.TreasureGroupRankInfo> pkInfos){
        mResult = result;
        mAnchorid = anchorid;
        mRankInfos = rankInfos;
        mPkInfos = pkInfos;
    }

    public long getResult() {
        return mResult;
    }

    public long getAnchorid() {
        return mAnchorid;
    }

    public ArrayList<TrueLoveInfo.TreasureGroupRankInfo> getRankInfos() {
        return mRankInfos;
    }

    public ArrayList<TrueLoveInfo.TreasureGroupRankInfo> getPkInfos() {
        return mPkInfos;
    }
}
