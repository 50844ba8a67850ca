package com.yy.mobile.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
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
    private val unconsumed = IntArray(2)

    init {
        orientation = VERTICAL
        // this layout's own fling is a nested scroll too, for a scrolling parent around it
        isNestedScrollingEnabled = true
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        log(StartNestedScrollLog)
        // a new drag stops this layout's fling (FlingEnd resets the state)
        valueAnimator?.cancel()
        isNestedScrolling = true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Dragging up, the header scrolls away first; the list gets what is left.
        if (dy > 0 && scrollY < maxScrollY()) {
            scrollToWithUnConsumed(scrollX, scrollY + dy, unconsumed)
            consumed[1] = dy - unconsumed[1]
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        log(NestedScrollLog(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed))
        // Dragging down, what the list leaves at its top brings the header back.
        if (dyUnconsumed < 0) {
            scrollToWithUnConsumed(scrollX, scrollY + dyUnconsumed, unconsumed)
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // The header takes a fling it can follow: up while it shows, down while the list is at its top.
        val headerMoves = if (velocityY > 0) scrollY < maxScrollY() else scrollY > 0 && !target.canScrollVertically(-1)
        if (!headerMoves) {
            return false
        }
        // px per ms; slowing evenly to rest over the animation, the fling covers half of velY × its duration
        val velY = velocityY / 1000
        val toY = scrollY + velY * FLING_DURATION / 2
        log(FlingStateLog(scrollY, toY, velocityY, velY))
        isNestedScrolling = true
        isNestedScrollingStartedByThisView = true
        startNestedScroll(SCROLL_AXIS_VERTICAL)
        post(FlingAnimationStarter(this, toY, scrollY, unconsumed, FlingEnd(this)))
        return true
    }

    override fun onStopNestedScroll(child: View) {
        log(StopNestedScrollLog(child))
        // this layout's fling goes on after the finger lifts: FlingEnd stops it
        if (!isNestedScrollingStartedByThisView) {
            isNestedScrolling = false
            super.onStopNestedScroll(child)
        }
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
        // ms, as FlingAnimationStarter animates
        private const val FLING_DURATION = 450
    }
}
