package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

/**
 * A ViewPager that survives the "pointerIndex out of range" that multi-touch on zoomable pages
 * can raise inside ViewPager's touch handling: such an event is dropped instead of crashing.
 */
public class FixedTouchViewPager extends ViewPager {

    private static final String TAG = "FixedTouchViewPager";

    public FixedTouchViewPager(Context context) {
        super(context);
    }

    public FixedTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MLog.warn(TAG, "onInterceptTouchEvent: " + e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MLog.warn(TAG, "onTouchEvent: " + e);
            return false;
        }
    }
}
