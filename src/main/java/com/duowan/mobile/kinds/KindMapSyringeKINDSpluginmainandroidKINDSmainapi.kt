/*
 * Registers two experiment layers. For each one it puts the layer id string into featureMap with
 * its abstract Kind class, then puts that class into wrapperMap with its LayerKindWrapper
 * subclass. Each id matches the one its wrapper passes to the superclass constructor.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.yy.mobile.abtest.notifybar.NotifyBarAbtest
import com.yy.mobile.abtest.wxchannel.WXChannelABtest

class KindMapSyringeKINDSpluginmainandroidKINDSmainapi : KindMapSyringe {
    
    override fun injectFeatureInto(featureMap: MutableMap<String,
            Class<out Kind>>,
                                   wrapperMap:MutableMap<Class<out Kind>,
            Class<out KindWrapper<*, *>>>) {
        featureMap.put("yy_android_728_notificaiton_bar",NotifyBarAbtest::class.java)
        wrapperMap.put(NotifyBarAbtest::class.java, NotifyBarAbtestWrapper::class.java)

        featureMap.put("yy_android_734_weixin",WXChannelABtest::class.java)
        wrapperMap.put(WXChannelABtest::class.java, WXChannelABtestWrapper::class.java)

    }
}
