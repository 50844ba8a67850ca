/*
 * Control variant, test 2 and the layer default: launching and hiding do nothing, and its name is
 * the control-group label.
 */
package com.yy.mobile.abtest.notifybar

import com.duowan.mobile.main.annotation.KindsItemTest

/**
 * default 对照组
 */
@KindsItemTest(2)
class NotifyBarAbtestDefault : NotifyBarAbtest(){
    override fun launchNotificationBar() {
      //ignore
    }

    override fun hideNotificationBar() {
      //ignore
    }

    override val name: String get() {
        return "对照组"
    }
}
