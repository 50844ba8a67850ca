/*
 * Unlike the other event classes here, exposes five public non-final fields with no getters, so
 * any holder can read or reassign showReddot, classifyId, messsageTime, msgType and messageText
 * after construction.
 */
package com.yy.mobile.plugin.main.events;

/**
 * EventArgs for IMessageNotifyCenterClient.onQueryMessageNotifyCenterAll
 */
public class IMessageNotifyCenterClientOnQueryMessageNotifyCenterAllEventArgs {

    public boolean showReddot;

    public long classifyId;

    public long messsageTime;

    public String msgType;

    public String messageText;

    public IMessageNotifyCenterClientOnQueryMessageNotifyCenterAllEventArgs(boolean showReddot, long
            classifyId, long messsageTime, String msgType, String messageText) {
        this.showReddot = showReddot;
        this.classifyId = classifyId;
        this.messsageTime = messsageTime;
        this.msgType = msgType;
        this.messageText = messageText;
    }
}
