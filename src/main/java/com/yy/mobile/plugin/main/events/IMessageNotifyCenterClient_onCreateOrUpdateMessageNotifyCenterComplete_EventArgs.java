/*
 * Reports completion of a create-or-update call as a list of Uint64 message ids plus a CoreError;
 * the constructor stores both final references and the getters return them as given.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.core.CoreError;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterClient.onCreateOrUpdateMessageNotifyCenterComplete
 *
 */
public final class IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs {

    /**
     * Elements are Uint64 objects rather than long values, and the list itself is shared with the
     * sender rather than copied.
     */
    private final List<Uint64> mMessageIdList;
    private final CoreError mError;

    public IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs(List<Uint64>messageIdList, CoreError error) {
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
