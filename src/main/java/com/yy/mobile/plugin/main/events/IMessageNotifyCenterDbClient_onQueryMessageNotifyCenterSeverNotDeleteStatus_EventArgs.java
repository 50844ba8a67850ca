/*
 * Carries the outcome of a query for message ids, given as a list of Uint64, together with a
 * CoreError; both are set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.core.CoreError;

import java.util.List;

public final class IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterSeverNotDeleteStatus_EventArgs {
    private final List<Uint64> mMessageIdList;
    private final CoreError mError;

    /**
     * The list is kept by reference, so later edits by the sender show through getMessageIdList.
     */
    public IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterSeverNotDeleteStatus_EventArgs(List<Uint64> messageIdList, CoreError error){
        mMessageIdList = messageIdList;
        mError = error;
    }

    public List<Uint64> getMessageIdList() {
        return mMessageIdList;
    }

    public CoreError getError() {
        return mError;
    }
}
