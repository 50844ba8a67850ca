/*
 * Declares the message notification center's service layer. It covers paged queries over all
 * messages or over one classification, counts of unread items, read-status updates, and deletions
 * by message, classification or message classification id. It also has a new-message flag and
 * lookups of classification records and names. Queries that return a Single hand their result to
 * the subscriber, while the void history variants return nothing to the caller.
 */
package com.garvato.core.messagenotifycenter;

import com.garvato.core.IBaseCore;
import com.garvato.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.garvato.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.garvato.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;

import io.reactivex.Single;

import java.util.List;

public interface IMessageNotifyCenterCore extends IBaseCore {

    /**
     * startNum and queryNum set where the query starts and how many rows it asks for; unlike the
     * Single variant below, no result comes back from this call.
     */
    void queryMessageNotifyCenterAllStartNumForHistory(int startNum, int queryNum, String token);

    void queryMessageNotifyCenterByClassifyIdStartNumForHistory(int classifyId, int startNum, int queryNum, String token);

    Single<List<BaseTemplateMessage>> queryMessageNotifyCenterAllStartNum(int startNum, int queryNum, String op);

    Single<List<BaseTemplateMessage>> queryAllSysInfoForEntLive();

    Single<Boolean> isHaveNewMessageInfo();

    Single<MessageNotifyDataForIm> queryMessageNotifyCenterSysFastMessage(int startNum, int queryNum, String op);

    Single<MessageNotifyDataForIm> queryMessageNotifyCenterInteractFastMessage(int startNum, int queryNum, String op);

    Single<List<BaseTemplateMessage>> queryMessageNotifyCenterByClassifyIdStartNum(final int classifyId, int startNum, int queryNum, String op);

    void queryMessageNotifyCenterClassifyAndThreeMessage();

    String queryLatestYYVersion();

    String queryDownLoadYYUrl();

    Single<Integer> queryAllMessageNotifyCenterStatusNum();

    void updateAllMessageNotifyCenterStatus();

    void updateMessageNotifyCenterStatusByMessageID(final long messageId);

    /**
     * The two-argument overload takes the status to write, while the one-argument overload below
     * takes no status at all.
     */
    void updateMessageNotifyCenterStatusByClassifyId(int classifyId, int status);

    void updateMessageNotifyCenterStatusByClassifyId(final int classifyId);

    void updateMessageNotifyCenterStatusByMsgClassifyId(final int msgClassifyId);

    void deleteMessageNotifyCenterByMessageId(long messageId);

    void deleteMessageNotifyCenterByClassifyId(final int classifyId);

    void deleteMessageNotifyCenterByMsgClassifyId(final int msgClassifyId);

    void pQueryMobileMsgNumReq();

    void requestMessageList(long uid);

    boolean isNewMessageNotify();

    /**
     * Sets the flag that isNewMessageNotify reads back.
     */
    void setNewMessageNotify(boolean isHaveMessage);

    long getpQueryMobileMsgNumReqTime();

    void querySingleMessageNotifyCenterStatusNum(final int classifyId);

    /**
     * Returns the whole classification record, while getClassifyNameByClassifyId returns only a
     * name as a String.
     */
    ClassifyTemplateMessage queryClassifyInfoByClassifyId(int classifyId);

    String getClassifyNameByClassifyId(final int classifyId, boolean isHomePage);

    boolean getDbCreateState();

}
