/*
 * Holds a message-classify id, an int result and a CoreError for a status update keyed by that id;
 * all three are final and returned by getters as stored.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.updateMessageNotifyCenterStatusByMsgClassifyId
 *
 */
public final class IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs {

    /**
     * An int, like the classify id in the companion update event, stored as given with no range
     * check.
     */
    private final int mMsgClassifyId;
    private final int mResult;
    /**
     * Carried alongside the int result; the class sets no rule that one is null when the other
     * signals success.
     */
    private final CoreError mError;

    public IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs(int msgClassifyId,
                                                                                               int result,
                                                                                               CoreError error) {
        this.mMsgClassifyId = msgClassifyId;
        this.mResult = result;
        this.mError = error;
    }

    public int getMsgClassifyId() {
        return this.mMsgClassifyId;
    }

    public int getResult() {
        return this.mResult;
    }

    public CoreError getError() {
        return this.mError;
    }

}
