/*
 * Has the same fields as the client-level create-or-update-complete event, a Uint64 id list and a
 * CoreError, both final, set in the constructor and returned unchanged by the getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.core.CoreError;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterDbClient.onCreateOrUpdateMessageNotifyCenter
 *
 */
public final class IMessageNotifyCenterDbClient_onCreateOrUpdateMessageNotifyCenter_EventArgs {

    private final List<Uint64> mMessageIdList;
    private final CoreError mError;

    public IMessageNotifyCenterDbClient_onCreateOrUpdateMessageNotifyCenter_EventArgs(List<Uint64>messageIdList, CoreError error) {
        this.mMessageIdList = messageIdList;
        this.mError = error;
    }

    public List<Uint64> getMessageIdList() {
        return this.mMessageIdList;
    }

    public CoreError getError() {
        return this.mError;
    }

}
