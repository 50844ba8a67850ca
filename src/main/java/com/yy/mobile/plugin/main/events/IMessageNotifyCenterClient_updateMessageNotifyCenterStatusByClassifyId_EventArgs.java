/*
 * Holds a classify id, an int result and a CoreError for a status update by classify id; the
 * constructor assigns the three final fields and the getters return them.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.updateMessageNotifyCenterStatusByClassifyId
 *
 */
public final class IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs {

    /**
     * Held as an int, so it covers values up to 2147483647, while the delete-by-classify-id event
     * keeps its classify id as a long.
     */
    private final int mClassifyId;
    private final int mResult;
    private final CoreError mError;

    public IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs(int ClassifyId,
                                                                                            int result,
                                                                                            CoreError error) {
        this.mClassifyId = ClassifyId;
        this.mResult = result;
        this.mError = error;
    }

    public int getClassifyId() {
        return this.mClassifyId;
    }

    public int getResult() {
        return this.mResult;
    }

    public CoreError getError() {
        return this.mError;
    }

}
