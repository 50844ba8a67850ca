/*
 * Returns the outcome of a bulk status update as an int result and a CoreError, fixed in the
 * constructor and read through two getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.onUpdateMessageNotifyCenterAllStatus
 *
 */
public final class IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs {

    /**
     * The class attaches no meaning to values of this int; it is passed through exactly as the
     * sender sets it.
     */
    private final int mResult;
    private final CoreError mError;

    public IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs(int result,
                                                                                     CoreError error) {
        this.mResult = result;
        this.mError = error;
    }

    public int getResult() {
        return this.mResult;
    }

    public CoreError getError() {
        return this.mError;
    }

}
