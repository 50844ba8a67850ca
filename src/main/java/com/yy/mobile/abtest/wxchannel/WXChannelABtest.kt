/*
 * Defines an A/B test layer whose variants decide whether startMonitor does anything; defaultTest
 * 2 matches the @KindsItemTest(2) variant.
 */
package com.yy.mobile.abtest.wxchannel

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

@KindsLayer(
        defaultTest = 2,
        layerId = "yy_android_734_weixin",
        name = "7.34新用户微信服务通知"
)
abstract class WXChannelABtest : Kind {
    abstract fun startMonitor()
}
