/*
 * Lets a tip be shown only once per getTag key. afterShow stores true under that key in
 * CommonPref, and both intercept checks read it back. A true result is cached in hasShown, so
 * later checks skip the lookup.
 */
package com.yy.mobile.util

import com.yy.mobile.util.pref.CommonPref

abstract class OnlyOnceInterceptor : ShowTipInterceptor {

    private var hasShown: Boolean = false

    override fun interceptBeforeDelay(): Boolean {
        if (hasShown) {
            return true
        }
        hasShown = CommonPref.instance().getBoolean(getTag(), false)
        return hasShown
    }

    override fun interceptBeforeShow(): Boolean {
        if (hasShown) {
            return true
        }
        hasShown = CommonPref.instance().getBoolean(getTag(), false)
        return hasShown
    }

    override fun afterShow() {
        CommonPref.instance().putBoolean(getTag(), true)

    }

    override fun afterDismiss() {
        super.afterDismiss()
    }

    protected abstract fun getTag(): String
}
