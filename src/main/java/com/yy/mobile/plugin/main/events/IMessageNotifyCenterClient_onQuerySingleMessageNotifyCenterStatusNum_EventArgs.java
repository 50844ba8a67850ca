/*
 * Pairs an int count with a CoreError; both are set in the constructor and returned unchanged by
 * the two getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.onQuerySingleMessageNotifyCenterStatusNum
 *
 */
public final class IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs {

    /**
     * A plain int with no range check, so a negative value passes through as given.
     */
    private final int mCount;
    private final CoreError mError;

    public IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs(int count,
                                                                                          CoreError error) {
        this.mCount = count;
        this.mError = error;
    }

    public int getCount() {
        return this.mCount;
    }

    public CoreError getError() {
        return this.mError;
    }

}
