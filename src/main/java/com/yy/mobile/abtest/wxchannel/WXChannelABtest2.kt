/*
 * Control variant 2, whose startMonitor leaves the channel core untouched.
 */
package com.yy.mobile.abtest.wxchannel

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class WXChannelABtest2 : WXChannelABtest() {
    override fun startMonitor() {
        //do nothing
    }

    override val name: String
        get() = "对照组"
}
