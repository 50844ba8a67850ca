/*
 * Formats the consumed and unconsumed x and y distances of one nested scroll step into a log line
 * when invoked.
 */
package com.yy.mobile.ui.widget

internal class NestedScrollLog(
    private val dxConsumed:Int,
    private val dyConsumed:Int,
    private val dxUnconsumed:Int,
    private val dyUnconsumed:Int
) : () -> String {
    override fun invoke(): String {
        return "dxC = $dxConsumed dyC = $dyConsumed dxU = $dxUnconsumed dyU = $dyUnconsumed"
    }
}
