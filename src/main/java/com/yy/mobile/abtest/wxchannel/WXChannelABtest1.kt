/*
 * Experiment variant 1, which starts monitoring on the WX channel core.
 */
package com.yy.mobile.abtest.wxchannel

import com.duowan.mobile.main.annotation.KindsItemTest
import com.garvato.core.CoreFactory
import com.garvato.core.wxchannel.IWXChannelCore

@KindsItemTest(1)
class WXChannelABtest1 : WXChannelABtest() {
    override fun startMonitor() {
        // Looks up IWXChannelCore through CoreFactory on every call instead of holding a
        // reference.
        CoreFactory.getCore(IWXChannelCore::class.java).startMonitor()
    }

    override val name: String
        get() = "实验组"
}
