package com.garvato.core.vip.im.event

import com.garvato.core.vip.im.ImVipInfo

/**
 * @className: ImUserVipInfoChangeEventArgs
 * @packageName: com.garvato.core.vip.im.event
 * @description: Im消息 真实用户vip信息修改
 */
data class ImUserVipInfoChangeEventArgs(
    var buddyUid: Long,
    var imVipInfo: ImVipInfo
)
