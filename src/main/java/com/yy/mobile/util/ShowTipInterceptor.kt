package com.yy.mobile.util

/**
 * Every method defaults to no interception or no action. Implementers override only what they
 * need.
 */
interface ShowTipInterceptor {

    /**
     * @return true 需要拦截，否则不拦截
     */
    fun interceptBeforeDelay(): Boolean = false

    /**
     * @return true 需要拦截，否则不拦截
     */
    fun interceptBeforeShow(): Boolean = false

    /**
     * 在弹窗弹出之后调用
     */
    fun afterShow() {

    }

    /**
     * 在弹窗消失的时候调用
     */
    fun afterDismiss() {

    }
}
