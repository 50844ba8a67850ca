/*
 * Detects a one-shot horizontal swipe from the touch events passed to onDispatchTouchEvent.
 * ACTION_DOWN stores the start point, clears the fired flag and records the pointer with
 * SameFingerChecker. Each ACTION_MOVE then checks three things: horizontal travel beats vertical
 * travel plus a tolerance, travel in the set orientation exceeds the trigger distance, and the
 * callback allows it. The callback fires at most once per down.
 */
package com.yy.mobile.util;

import android.view.MotionEvent;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.DensityUtil;

/**
 * SwipeHelper is an utils to do swipe behaviour util.
 *
 */

public class SwipeHelper {

    private static final float DEFAULT_SWIPE_RIGHT_TO_FINISH_DISTANCE = 100f;
    private boolean mHasFireOnSwipe;
    private float mStartX;
    private float mStartY;
    private SwipeCallback mCallback;
    /**
     * Compared against raw pixel travel, while the vertical tolerance is converted from dip.
     */
    private float mSwipeEnabledDistance = DEFAULT_SWIPE_RIGHT_TO_FINISH_DISTANCE;
    /** swipe 在垂直方向的可允许距离 */
    private final float swipeEnabledVerticalRange;
    private SwipeOrientation mSwipeOrientation;

    /**
     * @param orientation 方向，目前只支持left和right
     */
    public SwipeHelper(SwipeOrientation orientation) {
        mSwipeOrientation = orientation;
        // The vertical tolerance is 100 dip converted to pixels with the app context, so it is
        // fixed for the helper's lifetime.
        swipeEnabledVerticalRange = DensityUtil.dip2px(BasicConfig.getInstance().getAppContext(), DEFAULT_SWIPE_RIGHT_TO_FINISH_DISTANCE);
    }

    public void onDispatchTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
    }


    public void setCallback(SwipeCallback callback) {
        mCallback = callback;
    }

    private void handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录首手触摸的坐标
                mStartX = event.getX();
                mStartY = event.getY();
                // 重置
                mHasFireOnSwipe = false;
                // 检测正常手指
                SameFingerChecker.onDownEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果已经触发，那么其后的MOVE都不需要再执行
                if (mHasFireOnSwipe) {
                    return;
                }

                float endX = event.getX();
                float endY = event.getY();
                // 检测是否是在水平方向上滑动
                if (isHorizontalSwipe(endX, endY)) {
                    // 允许swipe的条件：没有callback或者允许swipe
                    boolean swipeEnable = mCallback == null ||
                            mCallback.isSwipeEnable();
                    // A null orientation never fires. RIGHT needs endX - startX > 100, e.g. start
                    // 50 and end 160 gives 110 and passes. LEFT needs the difference below -100.
                    boolean enough = mSwipeOrientation == null ? false :
                            (mSwipeOrientation == SwipeOrientation.RIGHT ?
                            endX - mStartX > mSwipeEnabledDistance :
                            endX - mStartX < -mSwipeEnabledDistance);

                    // 同时满足允许swipe 和 距离足够
                    if (enough && swipeEnable) {
                        // The flag is set before the finger check, so a swipe by a different
                        // pointer still uses up this gesture without a callback.
                        mHasFireOnSwipe = true;
                        boolean sameFinger = SameFingerChecker.checkIsTheSameFinger(event);
                        if (mCallback != null && sameFinger) {
                            mCallback.onSwipe();
                        }
                    }
                }
                break;
        }
    }

    private boolean isHorizontalSwipe(float endX, float endY) {
        // Example: dx 400 and dy 20 with a tolerance of 300 gives 320 < 400, so it counts as
        // horizontal.
        boolean result = Math.abs(endY - mStartY) + swipeEnabledVerticalRange < Math.abs(endX - mStartX);
        return result;
    }

    public enum SwipeOrientation {
        LEFT,
        RIGHT,
    }

    public interface SwipeCallback {
        boolean isSwipeEnable();
        void onSwipe();
    }
}
