/*
 * Carries a list of TemplateMessage and a CoreError, both final and set by the constructor; the
 * element type is TemplateMessage, not the BaseTemplateMessage used by the other client query
 * events here.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.templetmessage.TemplateMessage;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterClient.onQueryMessageNotifyCenterClassifyAndThreeMessage
 *
 */
public final class IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs {

    /**
     * Nothing limits the list size here; the number of entries is whatever the sender supplies.
     */
    private final List<TemplateMessage> mTemplateMessages;
    private final CoreError mError;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(List<TemplateMessage> templateMessages, CoreError error) {
        this.mTemplateMessages = templateMessages;
        this.mError = error;
    }

    public List<TemplateMessage> getTemplateMessages() {
        return this.mTemplateMessages;
    }

    public CoreError getError() {
        return this.mError;
    }

}
