/*
 * Holds the outcome of deleting a single message: its long id, an int result and a CoreError, set
 * once in the constructor and exposed by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;

/**
 * EventArgs for IMessageNotifyCenterClient.onDeleteMessageNotifyCenterByMessageId
 *
 */
public final class IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs {

    /**
     * Kept with the result, so a receiver handling several of these objects can tell which message
     * each result belongs to.
     */
    private final long mMessageId;
    private final int mResult;
    private final CoreError mError;

    public IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs(long messageId, int result, CoreError error) {
        this.mMessageId = messageId;
        this.mResult = result;
        this.mError = error;
    }

    public long getMessageId() {
        return this.mMessageId;
    }

    public int getResult() {
        return this.mResult;
    }

    public CoreError getError() {
        return this.mError;
    }

}
