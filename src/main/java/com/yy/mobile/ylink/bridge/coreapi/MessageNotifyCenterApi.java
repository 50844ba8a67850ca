/*
 * Declares abstract notify center queries. Three return RxJava Single values: the unread count,
 * and system and interaction messages as MessageNotifyDataForIm. A red dot query pushes integers
 * to a caller-supplied Observer. History query and host notify refresh calls return nothing.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import com.garvato.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

public abstract class MessageNotifyCenterApi extends BaseApi {


    /**
     * 查询历史通知
     */
    public abstract void queryMessageNotifyCenter();

    /**
     * 查询未读数
     */
    public abstract Single<Integer> queryUnReadCount();

    /**
     * 查询通知是否有新消息
     * @param observable observer
     */
    public abstract void queryRedDot(@NonNull Observer<Integer> observable);

    /**
     * 获取通知系统消息
     * @return MessageNotifyDataForIm
     */
    public abstract Single<MessageNotifyDataForIm> querySysInfoFromNotifyCenter();

    /**
     * 获取通知互动消息
     * @return MessageNotifyDataForIm
     */
    public abstract Single<MessageNotifyDataForIm> queryInteractInfoFromNotifyCenter();

    /**
     * 刷新主播互动通知
     */
    public abstract void refreshHostNotify();


}
