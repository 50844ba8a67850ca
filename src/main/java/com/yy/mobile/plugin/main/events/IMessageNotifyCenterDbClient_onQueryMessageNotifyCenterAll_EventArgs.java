/*
 * Delivers database query results as a list of MessageNotifyCenterInfo with a CoreError and a from
 * string; all three are final, set by the constructor and handed back by getters without copying,
 * so sender and receiver share the same list.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterDbClient.onQueryMessageNotifyCenterAll
 *
 */
public final class IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterAll_EventArgs {

    /**
     * Element type is MessageNotifyCenterInfo, whereas the client-level query-all event carries
     * BaseTemplateMessage, so by Java generic typing the two events cannot share one list
     * reference directly.
     */
    private final List<MessageNotifyCenterInfo> mMessageNotifyCenterInfoList;
    private final CoreError mError;
    private final String mFrom;

    public IMessageNotifyCenterDbClient_onQueryMessageNotifyCenterAll_EventArgs(List<MessageNotifyCenterInfo> messageNotifyCenterInfoList,
                                                                                 CoreError error,
                                                                                 String from) {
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
