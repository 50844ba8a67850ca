/*
 * Wraps a single TrueLoveInfo.TreasureGroupData, fixed at construction and returned unchanged by
 * its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.businesstranport.TrueLoveInfo;

public final class ITrueLoveClient_onQueryTreasureGroupInfo_EventArgs {
    /**
     * The reference is final, but the data object itself may still be changed elsewhere.
     */
    private final TrueLoveInfo.TreasureGroupData mTreasureGroupData;

    public ITrueLoveClient_onQueryTreasureGroupInfo_EventArgs(TrueLoveInfo.TreasureGroupData treasureGroupData){
        mTreasureGroupData = treasureGroupData;
    }

    public TrueLoveInfo.TreasureGroupData getTreasureGroupData() {
        return mTreasureGroupData;
    }
}
