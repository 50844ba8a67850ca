/*
 * Sets a view's top margin from dp values, depending on whether ImmersionBar reports that the
 * status bar needs handling. In that case the status bar height is added unless
 * isNeedStatusBarHeightInImmersion is false.
 */
package com.yy.mobile.util

import android.view.ViewGroup

import com.yy.immersion.ImmersionBar
import com.yy.mobile.util.log.MLog

object ImmersiveMarginTopUtils {

    fun handleTabMarginTop(view: ViewGroup?, hasImmersionTopMarginDP: Int, notHasImmersionTopMarginDP: Int = 0, isNeedStatusBarHeightInImmersion: Boolean = true) {
        val immersionBar = ImmersionBar.needHandleStatusBar()
        MLog.info("handleTabMarginTop", "[qrs][handleTabMarginTop][是否支持沉浸式] $immersionBar")
        view?.let {
            // The cast throws if the parent's layout params are not MarginLayoutParams.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // Example: 10 dp at density 3 with a 72 px status bar gives 102 px.
            layoutParams.topMargin = if (immersionBar) {
                // 支持沉浸式，按需叠加状态栏高度
                if (isNeedStatusBarHeightInImmersion) ScreenUtil.getStatusBarHeight() + ScreenUtil.getInstance().dip2px(hasImmersionTopMarginDP) else ScreenUtil.getInstance().dip2px(hasImmersionTopMarginDP)
            } else {
                ScreenUtil.getInstance().dip2px(notHasImmersionTopMarginDP)
            }
            // The params are assigned back so that the view lays itself out again with the new
            // margin.
            it.layoutParams = layoutParams
        }
    }

}
