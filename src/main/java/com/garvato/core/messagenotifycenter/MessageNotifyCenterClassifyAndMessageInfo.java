/*
 * Pairs one classification record with a list of its message rows, and is Serializable as a whole.
 */
package com.garvato.core.messagenotifycenter;

import com.garvato.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageNotifyCenterClassifyAndMessageInfo  implements Serializable {
    public ClassifyTemplateMessage classifyInfo;
    public List<MessageNotifyCenterInfo> messageNotifyCenterInfo;

    /**
     * Starts with an empty list, so callers can add messages without a null check.
     */
    public MessageNotifyCenterClassifyAndMessageInfo() {
        messageNotifyCenterInfo = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "MessageNotifyCenterClassifyAndMessageInfo{" +
                "classifyInfo = " + classifyInfo +
                " messageNotifyCenterInfos = " + messageNotifyCenterInfo +
                '}';
    }
}
