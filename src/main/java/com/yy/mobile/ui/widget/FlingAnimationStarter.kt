/*
 * Runs a linear 450 ms animation that moves the layout from fromY toward toY, passing the shared
 * unconsumed array to each scroll step. It stores the animator in the layout's valueAnimator field
 * and calls the FlingEnd callback both when the animation ends and when it is cancelled.
 */
package com.yy.mobile.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

internal class FlingAnimationStarter(
    private val layout: StickyNestedLayout,
    private val toY: Float,
    private val fromY: Int,
    private val unconsumed: IntArray,
    private val end: FlingEnd,
) : Runnable {
    override fun run() {
        layout.valueAnimator = ValueAnimator.ofFloat(1f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val percent = animation.animatedFraction
                // The position is interpolated linearly: with fromY 0, toY 300 and fraction 0.5,
                // curY is 150, which toInt truncates toward zero.
                val curY = (toY - fromY) * percent + fromY
                layout.log { "percent: $percent  curY: $curY " }
                layout.scrollToWithUnConsumed(0, curY.toInt(), unconsumed)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    end.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    end.invoke()
                }
            })
            duration = 450
            start()
        }
    }
}
