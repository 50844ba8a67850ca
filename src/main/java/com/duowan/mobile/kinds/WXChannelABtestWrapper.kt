/*
 * Wrapper for the yy_android_734_weixin layer, built the same way as the notification-bar one.
 * initializeIndex maps test numbers 1 and 2 to WXChannelABtest1 and WXChannelABtest2, under the
 * same id used when it is registered.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.mobile.abtest.wxchannel.WXChannelABtest
import com.yy.mobile.abtest.wxchannel.WXChannelABtest1
import com.yy.mobile.abtest.wxchannel.WXChannelABtest2

class WXChannelABtestWrapper(storage: KindStorage, clz: Class<WXChannelABtest>) : LayerKindWrapper<WXChannelABtest>(storage,"yy_android_734_weixin", 2,clz, 2, "7.34新用户微信服务通知", "pluginmainandroid", "action") {

    override fun initializeIndex() {
        mapIndex(1, 0,WXChannelABtest1::class.java)
        mapIndex(2, 1,WXChannelABtest2::class.java)
    }
}
