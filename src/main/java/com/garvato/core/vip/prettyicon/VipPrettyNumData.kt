package com.garvato.core.vip.prettyicon

/**
 * @className: VipPrettyNumData
 * @packageName: com.garvato.core.vip.prettyicon
 * @description: 靓号数据
 */
data class VipPrettyNumData(
    var dengji: String = "",//靓号等级
    var tooltip: String = "",//描述
    var icon: String = "",//靓号图
    var clickUrl: String = "",//点击后的url
    var tipUrl: String = "",//靓号tips图url
)
