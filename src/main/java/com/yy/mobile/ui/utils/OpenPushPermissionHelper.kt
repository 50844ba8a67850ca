/*
 * Asks the IGuidePop core, looked up through CoreFactory, to show its guide dialog for a given
 * anchor and source.
 */
package com.yy.mobile.ui.utils

import com.yy.mobile.ui.pop.IGuidePop
import com.garvato.core.CoreFactory

class OpenPushPermissionHelper{
    companion object{
        /**
         * 弹引导弹窗
         * @param subscribedUid 开启守候/开播提醒的主播的uid
         * @param nickName 开启守候/开播提醒的主播的名字
         */
        @JvmStatic
        fun showSubscribedNotifyDialog(subscribedUid: Long, nickName: String, from: Int){
            // The argument order differs from this method's own, with from going first, and if
            // CoreFactory returns no IGuidePop core the call does nothing.
            CoreFactory.getCore(IGuidePop::class.java)?.requestShowGuideDialog(from,subscribedUid,nickName)
        }

        /**
         * 取消订阅（空实现）
         */
        @JvmStatic
        fun unSubscribeAnchor(uid: Long){

        }
    }
}
