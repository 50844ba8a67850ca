/*
 * Delivers a list of BaseTemplateMessage with a CoreError and a from string; the constructor
 * stores all three final references and the getters hand them back unchanged, so the list is
 * shared with the sender rather than copied.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.CoreError;
import com.garvato.core.messagenotifycenter.templetmessage.BaseTemplateMessage;

import java.util.List;

/**
 * EventArgs for IMessageNotifyCenterClient.onQueryMessageNotifyCenterAll
 *
 */
public final class IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs {

    private final List<BaseTemplateMessage> mMessagesList;
    private final CoreError mError;
    /**
     * A plain String stored as given; the class defines no allowed values for it, so any
     * comparison must use the sender's own strings.
     */
    private final String mFrom;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs(List<BaseTemplateMessage> messagesList,
                                                                              CoreError error,
                                                                              String from) {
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
