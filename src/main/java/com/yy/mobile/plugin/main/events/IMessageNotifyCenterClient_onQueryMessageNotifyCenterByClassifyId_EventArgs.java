/*
 * Same three-part shape as the query-all event: a BaseTemplateMessage list, a CoreError and a from
 * string, set in the constructor and returned by getters; the list reference is kept as passed.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.templetmessage.BaseTemplateMessage;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterClient.onQueryMessageNotifyCenterByClassifyId
 *
 */
public final class IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs {

    /**
     * May be null or empty if the sender passes that; nothing here turns null into an empty list,
     * so a reader iterating it should check first.
     */
    private final List<BaseTemplateMessage> mMessagesList;
    private final CoreError mError;
    private final String mFrom;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs(List<BaseTemplateMessage> messagesList,
                                                                                       CoreError error, String from) {
        this.mMessagesList = messagesList;
        this.mError = error;
        this.mFrom = from;
    }

    public List<BaseTemplateMessage> getMessagesList() {
        return this.mMessagesList;
    }

    public CoreError getError() {
        return this.mError;
    }

    public String getFrom() {
        return this.mFrom;
    }

}
