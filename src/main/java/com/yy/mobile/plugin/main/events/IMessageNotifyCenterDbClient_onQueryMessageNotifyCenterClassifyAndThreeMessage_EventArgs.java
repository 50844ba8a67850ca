/*
 * Carries the outcome of a notify-center query: a list of
 * MessageNotifyCenterClassifyAndMessageInfo entries and a CoreError. Both are fixed at
 * construction and returned unchanged through two getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.MessageNotifyCenterClassifyAndMessageInfo;

import java.util.List;

public final class IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs {
    private final List<MessageNotifyCenterClassifyAndMessageInfo> mMessageNotifyCenterClassifyAndMessageInfo;
    private final CoreError mError;

    /**
     * Both references are stored as given, with no copy and no null check, so a null list may
     * arrive together with an error.
     */
    public IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(List<MessageNotifyCenterClassifyAndMessageInfo> messageNotifyCenterClassifyAndMessageInfo, CoreError error){
        mMessageNotifyCenterClassifyAndMessageInfo = messageNotifyCenterClassifyAndMessageInfo;
        mError = error;
    }

    public List<MessageNotifyCenterClassifyAndMessageInfo> getMessageNotifyCenterClassifyAndMessageInfo() {
        return mMessageNotifyCenterClassifyAndMessageInfo;
    }

    public CoreError getError() {
        return mError;
    }
}
