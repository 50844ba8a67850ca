/*
 * Adds swipe-right-to-finish to an activity by wrapping a SwipeHelper set to RIGHT. The activity
 * must pass every touch event to onDispatchTouchEvent. When SwipeHelper reports a swipe, the
 * helper asks the optional before-finish listener, then finishes the activity with a slide-out
 * animation. SwipeBackActivityCallback decides whether a swipe counts at all, and with no callback
 * set, swiping stays disabled.
 */
package com.yy.mobile.util;

import android.app.Activity;
import android.view.MotionEvent;

import com.yy.mobile.util.log.MLog;

/**
 * 便于在需要向右滑动返回的activity中方便集成的构造。
 *
 */
public class SwipeBackActivityHelper {

    private static final String TAG = "SwipeBackActivityHelper";
    private SwipeHelper mSwipeHelper;
    private SwipeBackActivityCallback mSwipeBackActivityCallback;
    private OnSwipeBeforeFinishListener mBeforeFinishListener;
    private Activity mActivity;

    /** If you need to add swipe, don't use this way, to construct. You might see this {@link #newInstance(Activity)}*/
    private SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
        // 新建一个swipe
        mSwipeHelper = new SwipeHelper(SwipeHelper.SwipeOrientation.RIGHT);
        mSwipeHelper.setCallback(new SwipeHelper.SwipeCallback() {
            @Override
            public boolean isSwipeEnable() {
                // No callback means false, so swiping is off until setSwipeBackActivityCallback
                // supplies one that returns true.
                return mSwipeBackActivityCallback != null && mSwipeBackActivityCallback.canSwipeBackToFinish();
            }

            @Override
            public void onSwipe() {
                boolean enableFinish = true;
                // The listener's return value decides. With no listener, or no activity, the
                // activity is finished.
                if (mActivity != null && mBeforeFinishListener != null) {
                    enableFinish = mBeforeFinishListener.onSwipe();
                }
                if (enableFinish) {
                    finishActivity();
                }
            }
        });
    }


    /**
     * Only way to build the helper; the private constructor wires the swipe callback to this
     * instance.
     */
    public static SwipeBackActivityHelper newInstance(Activity activity) {
        return new SwipeBackActivityHelper(activity);
    }

    /** must call this method at {@link Activity#dispatchTouchEvent} */
    public void onDispatchTouchEvent(MotionEvent ev) {
        mSwipeHelper.onDispatchTouchEvent(ev);
    }

    public void setSwipeBackActivityCallback(SwipeBackActivityCallback swipeBackActivityCallback) {
        mSwipeBackActivityCallback = swipeBackActivityCallback;
    }

    public void setBeforeFinishListener(OnSwipeBeforeFinishListener beforeFinishListener) {
        mBeforeFinishListener = beforeFinishListener;
    }

    private void finishActivity() {
        MLog.info(TAG, "onSwipeBack triggered, finish activity");
        if (mActivity != null) {
            MLog.info(TAG, "onSwipeBack triggered, finish activity: %s", mActivity.getClass().getSimpleName());
            mActivity.finish();
            // Runs right after finish, with no enter animation and the platform slide-out-right
            // for the exit.
            mActivity.overridePendingTransition(0, android.R.anim.slide_out_right);
        } else {
            MLog.error(TAG, "onSwipeBack triggered, activity is null");
        }
    }


    public interface SwipeBackActivityCallback {

        /** 通过手势是否可以返回当前页面 */
        boolean canSwipeBackToFinish();
    }

    /** 在finish activity 之前调用 */
    public interface OnSwipeBeforeFinishListener {
        boolean onSwipe();
    }
}
