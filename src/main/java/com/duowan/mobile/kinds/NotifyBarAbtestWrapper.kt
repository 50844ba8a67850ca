/*
 * Wrapper for the notification-bar layer. initializeIndex maps test number 1 to
 * NotifyBarAbtestImpl1 and 2 to NotifyBarAbtestDefault, matching their @KindsItemTest values. Test
 * 2 is also the layer's defaultTest.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.mobile.abtest.notifybar.NotifyBarAbtest
import com.yy.mobile.abtest.notifybar.NotifyBarAbtestDefault
import com.yy.mobile.abtest.notifybar.NotifyBarAbtestImpl1

class NotifyBarAbtestWrapper(storage: KindStorage, clz: Class<NotifyBarAbtest>) : LayerKindWrapper<NotifyBarAbtest>(storage,"yy_android_728_notificaiton_bar", 2,clz, 2, "常驻通知栏日期样式实验", "pluginmainandroid", "action") {

    override fun initializeIndex() {
        mapIndex(1, 0,NotifyBarAbtestImpl1::class.java)
        mapIndex(2, 1,NotifyBarAbtestDefault::class.java)
    }
}
