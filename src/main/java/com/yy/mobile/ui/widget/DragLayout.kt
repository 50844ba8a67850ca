/*
 * Lets the user drag any child freely within this layout's bounds, with ViewDragHelper handling
 * the touches that reach this view's onTouchEvent.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.customview.widget.ViewDragHelper

class DragLayout : LinearLayout
{

    internal var mViewDragHelper: ViewDragHelper? = null

    constructor(context: Context) : super(context)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        init()
    }

    private fun init()
    {
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback()
        {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean
            {
                // Returning true lets a drag start on any child.
                return true
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int
            {
                var left = left
                // Keeps the child fully inside horizontally: with a width of 300 and a child of
                // 100, a left of 250 becomes 200 and a left of -10 becomes 0.
                if (left > width - child.measuredWidth)
                {
                    left = width - child.measuredWidth
                } else if (left < 0)
                {
                    left = 0
                }
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int
            {
                var top = top
                // Same clamp vertically, between 0 and the height minus the child's measured
                // height.
                if (top > height - child.measuredHeight)
                {
                    top = height - child.measuredHeight
                } else if (top < 0)
                {
                    top = 0
                }
                return top
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean
    {
        mViewDragHelper?.processTouchEvent(event!!)
        // Returning true consumes every event, so the helper keeps receiving the rest of the
        // gesture.
        return true
    }

}
