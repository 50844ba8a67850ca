/*
 * Notify-center constants; the interval works out to 2,592,000,000 ms, so Long arithmetic is used.
 */
package com.garvato.core.messagenotifycenter

class MessageNotifyCenterConstant {
    companion object {
        //消息通知显示时间限制为30天
        const val NOTIFY_CENTER_INTERVAL = 30L * 24 * 60 * 60 * 1000

        const val ME_IM_NOTIFY_CENTER_HAS_READ = "ME_IM_NOTIFY_CENTER_HAS_READ"
    }
}
