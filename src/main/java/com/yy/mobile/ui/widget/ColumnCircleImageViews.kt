/*
 * Fills the layout with a set number of identically styled circular image views, configured from
 * XML attributes at construction. The init block reads the size, count, spacing and border
 * settings, then initView discards every child and creates fresh ones. setSize, setNumber and
 * setSpacing each change one value and rebuild in the same way. Callers supply images through
 * handleChildView, which hands each child and its index to a callback, and must call it again
 * after any rebuild because the earlier views are gone.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.garvato.baseapi.R

/**
 * 按数量自动创建的一组圆形图片控件
 */
class ColumnCircleImageViews @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var mBorderColor = 0
    private var mBorderWidth = 0
    private var mCircleBackgroundColor = 0
    private var mBorderOverlay: Boolean = false
    private var mCircleSize = 0
    private var mCircleNumber = 0
    private var mCircleSpacing = 0
    /**
     * These defaults are declared above init, so they are already set when it reads them; if they
     * were declared below it, DEFAULT_BORDER_COLOR would still be 0 rather than black.
     */
    private val DEFAULT_BORDER_COLOR = Color.BLACK
    private var DEFAULT_BORDER_WIDTH = 0
    private var DEFAULT_CIRCLE_BACKGROUND_COLOR = 0
    private var DEFAULT_BORDER_OVERLAY = false
    private var DEFAULT_CIRCLE_SIZE = 0
    private var DEFAULT_CIRCLE_NUMBER = 0
    private var DEFAULT_CIRCLE_SPACING = 0


    init{



        val a = context.obtainStyledAttributes(attrs, R.styleable.ColumnCircleImageViews, defStyleAttr, 0)
        mBorderWidth = a.getDimensionPixelSize(R.styleable.ColumnCircleImageViews_cciv_border_width, DEFAULT_BORDER_WIDTH)
        mBorderColor = a.getColor(R.styleable.ColumnCircleImageViews_cciv_border_color, DEFAULT_BORDER_COLOR)
        mBorderOverlay = a.getBoolean(R.styleable.ColumnCircleImageViews_cciv_border_overlay, DEFAULT_BORDER_OVERLAY)
        mCircleBackgroundColor = a.getColor(R.styleable.ColumnCircleImageViews_cciv_circle_background_color, DEFAULT_CIRCLE_BACKGROUND_COLOR)
        mCircleSize = a.getDimensionPixelSize(R.styleable.ColumnCircleImageViews_cciv_circle_size, DEFAULT_CIRCLE_SIZE)
        // With the default of 0, no circles are created until setNumber is called.
        mCircleNumber = a.getInt(R.styleable.ColumnCircleImageViews_cciv_circle_number, DEFAULT_CIRCLE_NUMBER)
        mCircleSpacing = a.getDimensionPixelSize(R.styleable.ColumnCircleImageViews_cciv_circle_spacing, DEFAULT_CIRCLE_SPACING)
        a.recycle()
        initView()
    }

    private fun initView(){
        removeAllViews()
        // When mCircleNumber is 0 or negative the range is empty, so no views are made.
        val destination = (1..mCircleNumber).map{
            val circleImageView = CircleImageViewNotRecycle(context)
            circleImageView.borderWidth = mBorderWidth
            circleImageView.borderColor = mBorderColor
            circleImageView.isBorderOverlay = mBorderOverlay
            circleImageView.circleBackgroundColor = mCircleBackgroundColor
            val layoutParams = LinearLayout.LayoutParams(mCircleSize, mCircleSize)
            // Every circle, the first included, gets this left margin, so in a horizontal layout 3
            // circles of 40px with 8px spacing take 3 × (40 + 8) = 144px across.
            layoutParams.leftMargin = mCircleSpacing
            circleImageView.layoutParams = layoutParams
            circleImageView
        }

        destination.forEach {
            this.addView(it)
        }
    }

    fun setSize(@IntRange(from = 0) size: Int) {

        // An equal value returns early, which skips a rebuild that would throw away views that
        // were already bound.
        if (mCircleSize == size) {
            return
        }

        mCircleSize = size
        initView()
    }

    fun setNumber(@IntRange(from = 0) number: Int) {
        if (mCircleNumber == number) {
            return
        }
        mCircleNumber = number
        initView()
    }

    fun setSpacing(spacing: Int) {
        if (mCircleSpacing == spacing) {
            return
        }
        mCircleSpacing = spacing
        initView()
    }


    interface ColumnCircleImageViewsHandler {
        fun bindChildView(position: Int, view: CircleImageViewNotRecycle)
    }

    fun handleChildView(handler: ColumnCircleImageViewsHandler) {
        // Walks indexes 0 to mCircleNumber - 1, and the type check skips any index that has no
        // child, where getChildAt returns null.
        for (index in 0..mCircleNumber - 1) {
            val childView = this.getChildAt(index)
            if (index < this.childCount && childView is CircleImageViewNotRecycle) {
                handler.bindChildView(index, childView)
            }
        }
    }

    /**
     * Lambda form of the method above, with the same index and type checks.
     */
    fun handleChildView(handler:(position :Int, childView :CircleImageViewNotRecycle) -> Unit){
        for (index in 0..mCircleNumber - 1) {
            val childView = this.getChildAt(index)
            if (index < this.childCount && childView is CircleImageViewNotRecycle) {
                handler(index,childView)
            }
        }
    }
}
