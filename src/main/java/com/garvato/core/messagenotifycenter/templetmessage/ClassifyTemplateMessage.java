/*
 * Holds one message category entry: its id, name, an integer image value and an unread count. The
 * only constructor takes no record, so none of the base class parsing steps run, and the three
 * hooks are empty; its fields must be set directly.
 */
package com.garvato.core.messagenotifycenter.templetmessage;

import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;

import java.io.Serializable;

/**
 * 消息分类对应的模板消息
 */
public class ClassifyTemplateMessage extends TemplateMessage implements Serializable {
    public int classifyId ;
    public String classifyName ;
    public int classifyImage;
    public int noReadNum;
    public int templateId = -1000;

    public ClassifyTemplateMessage() {
        super();
    }


    @Override
    public void init(MessageNotifyCenterInfo info) {

    }

    @Override
    public void xmlParseMessage(String xmlStr) {

    }

    @Override
    public void parseUrl() {

    }

    @Override
    public String toString() {
        return "ClassifyTempletMessage{" +
                " classifyId= " + classifyId +
                " classifyName = " + classifyName +
                " classifyImge = " + classifyImage +
                " noReadNum = " + noReadNum +
                '}';
    }
}
