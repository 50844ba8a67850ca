/*
 * Declares the database side of the notification center, which works on stored
 * MessageNotifyCenterInfo rows rather than the template messages the service interface returns. It
 * covers paged queries, bulk create-or-update, read-status changes and deletions. Rows can be
 * marked with a server or native delete status, and separate methods query or remove rows by that
 * status.
 */
package com.garvato.core.messagenotifycenter;

import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.garvato.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

/**
 * 消息通知中心
 */
public interface IMessageNotifyCenterDbCore {

    void queryMessageNotifyCenterAllStartNumForHistory(final int startNum, final int queryNum, String op);

    void queryMessageNotifyCenterByClassifyIdStartNumForHistory(final int classifyId, final int startNum, final int queryNum, String op);

    Single<List<MessageNotifyCenterInfo>> queryMessageNotifyCenterAllStartNum(int startNum, int queryNum, String op);

    Single<List<MessageNotifyCenterInfo>> queryMessageNotifyCenterAllSpecialInfo(int startNum, int queryNum);

    /**
     * Takes the SingleEmitter of a Single the caller has already created, so this method, not a
     * return value, delivers the result to that Single's subscriber.
     */
    void createOrUpdateAndQueryAllSysInfoForEntLive(SingleEmitter<List<BaseTemplateMessage>> channelInfoEmitter, List<MessageNotifyCenterInfo> messageNotifyCenterInfos);

    void createOrUpdateAndQueryHaveUnReadInfoForLive(SingleEmitter<Boolean> channelInfoEmitter, List<MessageNotifyCenterInfo> messageNotifyCenterInfos);

    Single<List<MessageNotifyCenterInfo>> queryMessageNotifyCenterByClassifyIdStartNum(final int classifyId, int startNum, int queryNum, String op);

    void createOrUpdateMessageNotifyCenter(List<MessageNotifyCenterInfo> messageList);

    void querySingleMessageNotifyCenterStatusNum(final int classifyId);

    Single<Integer> queryAllMessageNotifyCenterStatusNum();

    void updateMessageNotifyCenterAllStatus();

    void updateMessageNotifyCenterStatusByMessageID(final long messageId);

    void updateMessageNotifyCenterStatusByClassifyId(int classifyId, int status);

    void updateMessageNotifyCenterStatusByClassifyId(final int classifyId);

    void updateMessageNotifyCenterNameByClassifyId(final int classifyId, final String classifyName);

    void updateMessageNotifyCenterStatusByMsgClassifyId(final int msgClassifyId);

    void queryMessageNotifyCenterClassifyAndThreeMessage(List<ClassifyTemplateMessage> classifyAndMessageInfos, final int startNum);

    void deleteMessageNotifyCenterByMsgClassifyId(final int msgClassifyId);

    void deleteMessageNotifyCenterByClassifyId(final int classifyId);

    void deleteMessageNotifyCenterByMessageId(long messageId);

    /**
     * Ids arrive as protocol Uint64 values, while the other methods here take primitive long ids.
     */
    void updateMessageNotifyCenterSeverDeleteStatus(List<Uint64> messageIDList);

    void updateMessageNotifyCenterNativeDeleteStatusByMessageId(final long messageId);

    /**
     * classifyId is a long here but an int in the other classification methods;
     * MessageNotifyCenterInfo stores it as a long.
     */
    void updateMessageNotifyCenterNativeDeleteStatusByClassifyId(final long classifyId);

    void queryMessageNotifyCenterSeverNotDeleteStatus();

    void deleteMessageNotifyCenterByNativeDeleteMessage();
}
