/*
 * Abstract base for notification messages. The constructor taking a record runs init, then
 * xmlParseMessage only when the record's XML text is non-empty, then parseUrl, and does nothing
 * for a null record; the no-argument constructor skips all three.
 */
package com.garvato.core.messagenotifycenter.templetmessage;

import android.text.TextUtils;

import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;

/**
 * @description: 消息模版对应的消息基类
 */
public abstract class TemplateMessage {
    public TemplateMessage() {

    }

    public TemplateMessage(MessageNotifyCenterInfo info) {
        if (info != null) {
            init(info);
            if (!TextUtils.isEmpty(info.messageXml)) {
                xmlParseMessage(info.messageXml);
            }
            parseUrl();
        }
    }

    /**
     * 初始化
     *
     * @param info: 推送消息对应的基类属性
     */
    public abstract void init(MessageNotifyCenterInfo info);

    /**
     * xml解析
     *
     * @param xmlStr: xml消息内容
     */
    public abstract void xmlParseMessage(String xmlStr);

    /**
     * 解析跳转转入地址
     */
    public abstract void parseUrl();
}
