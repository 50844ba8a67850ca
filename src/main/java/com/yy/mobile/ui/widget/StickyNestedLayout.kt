package com.yy.mobile.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.yy.mobile.util.log.MLog

/**
 * A vertical layout whose content scrolls as one (a header that scrolls away above a sticky part),
 * driven by its children's nested scrolling and by fling animations.
 */
class StickyNestedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal var isNestedScrolling = false
    internal var isNestedScrollingStartedByThisView = false
    internal var valueAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
    }

    internal fun log(message: () -> String) {
        if (!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, message())
        }
    }

    /** How far the content can scroll: the children's height beyond this view's own. */
    private fun maxScrollY(): Int {
        var contentHeight = paddingTop + paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            contentHeight += child.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        return (contentHeight - height).coerceAtLeast(0)
    }

    /** Scrolls to (x, y) within range and leaves in [unconsumed] what the range did not take. */
    internal fun scrollToWithUnConsumed(x: Int, y: Int, unconsumed: IntArray) {
        val toY = y.coerceIn(0, maxScrollY())
        scrollTo(scrollX, toY)
        unconsumed[0] = x - scrollX
        unconsumed[1] = y - toY
    }

    companion object {
        private const val TAG = "StickyNestedLayout"
    }
}
