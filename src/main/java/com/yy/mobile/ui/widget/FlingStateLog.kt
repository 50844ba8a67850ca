/*
 * Builds a log line from a fling's start offset, target offset and both velocity values, only when
 * invoked.
 */
package com.yy.mobile.ui.widget

internal class FlingStateLog(
    private val fromY: Int,
    private val toY: Float,
    private val velocityY: Float,
    private val velY: Float,
) : () -> String {
    override fun invoke(): String {
        return "fromY: $fromY  toY: $toY  velocityY: $velocityY  velY: $velY"
    }
}
