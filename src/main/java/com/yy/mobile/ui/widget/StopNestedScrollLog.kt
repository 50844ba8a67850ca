/*
 * Supplies a log line that names the target view, through its string form, whose nested scroll
 * stopped.
 */
package com.yy.mobile.ui.widget

import android.view.View

internal class StopNestedScrollLog(
    private val target: View,
) : () -> String {
    override fun invoke(): String {
        return "stopNestedScroll $target"
    }
}
