/*
 * Stores, in static fields shared by every caller, the pointer id at index 0 of the last
 * ACTION_DOWN, and later tells whether a move event's index-0 pointer has that same id.
 */
package com.yy.mobile.util;

import android.view.MotionEvent;

/**
 * 保持在手指 move的时候，是同一个手指。
 *
 */
public class SameFingerChecker {

    private static int mDownPointerId;
    private static boolean mHasSetDownPointerId;

    public static void onDownEvent(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            mHasSetDownPointerId = true;
            mDownPointerId = event.getPointerId(0);
        } else {
            // A null or non-down event clears the flag, so checkIsTheSameFinger returns false
            // until the next ACTION_DOWN.
            mHasSetDownPointerId = false;
        }
    }

    /**
     * 检查第一个滑动的手指是不是不是改变了。
     *
     * @param event 滑动事件
     * @return 和第一个滑动的手指是同一个手指，返回true。反之返回false
     */
    public static boolean checkIsTheSameFinger(MotionEvent event) {
        if (!mHasSetDownPointerId || event == null) {
            return false;
        }
        int pointerId = event.getPointerId(0);
        return pointerId == mDownPointerId;
    }
}
