/*
 * Holds the outcome of deleting by a classify id: the long id, an int result and a CoreError, all
 * final and returned unchanged by their getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.onDeleteMessageNotifyCenterByClassifyId
 *
 */
public final class IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs {

    private final long mClassifyId;
    private final int mResult;
    /**
     * Both an int result and a CoreError are carried, and this class ties neither to the other, so
     * a receiver may need to check both.
     */
    private final CoreError mError;

    public IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs(long classifyId, int result, CoreError error) {
        this.mClassifyId = classifyId;
        this.mResult = result;
        this.mError = error;
    }

    public long getClassifyId() {
        return this.mClassifyId;
    }

    public int getResult() {
        return this.mResult;
    }

    public CoreError getError() {
        return this.mError;
    }

}
