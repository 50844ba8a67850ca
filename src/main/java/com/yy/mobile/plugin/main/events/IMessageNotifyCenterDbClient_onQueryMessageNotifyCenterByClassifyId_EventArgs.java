/*
 * Same layout as the db query-all event, with a MessageNotifyCenterInfo list, a CoreError and a
 * from string; the constructor stores the references and the getters return them unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterDbClient.onQueryMessageNotifyCenterByClassifyId
 *
 */
public final class IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterByClassifyId_EventArgs {

    /**
     * Not copied, so changes the sender makes to the list after building this object are visible
     * through getMessageNotifyCenterInfoList.
     */
    private final List<MessageNotifyCenterInfo> mMessageNotifyCenterInfoList;
    private final CoreError mError;
    /**
     * Stored as passed, null included; this class defines no set of allowed values for it.
     */
    private final String mFrom;

    public IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterByClassifyId_EventArgs(List<MessageNotifyCenterInfo> messageNotifyCenterInfoList,
                                                                                         CoreError error, String from) {
        this.mMessageNotifyCenterInfoList = messageNotifyCenterInfoList;
        this.mError = error;
        this.mFrom = from;
    }

    public List<MessageNotifyCenterInfo> getMessageNotifyCenterInfoList() {
        return this.mMessageNotifyCenterInfoList;
    }

    public CoreError getError() {
        return this.mError;
    }

    public String getFrom() {
        return this.mFrom;
    }

}
