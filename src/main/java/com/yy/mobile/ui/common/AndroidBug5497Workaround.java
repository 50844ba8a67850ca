/*
 * Resizes an activity's content child when the visible window area changes, for example when the
 * soft keyboard opens or closes. assistActivity creates an instance that stays alive only through
 * the layout listener it registers. On each global layout, the bottom of the visible frame is
 * compared with the previous value. When it has changed, the child's layout height is set to that
 * value and a relayout is requested.
 */
package com.yy.mobile.ui.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.yy.mobile.util.log.MLog;

/**
 * 类描述：软键盘弹出或收起时调整内容区域的高度
 */
public class AndroidBug5497Workaround {

    private static final String TAG = "AndroidBug";
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        try {
            FrameLayout content = activity.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);
            // When the content view has no child, no listener is registered and nothing is
            // resized.
            if (mChildOfContent != null) {
                //将布局监听延后到视图的消息队列中执行
                mChildOfContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                        // The params are read in the same posted run that adds the listener, so
                        // they are set before any layout callback can use them.
                        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
                    }
                });
            }
        }catch (NullPointerException e){
           // A missing content view makes getChildAt throw; the exception is logged and the
           // activity is left without resizing.
           MLog.error("AndroidBug", "HUAWEI Android10 Activity优化得太快了，导致android.R.id.content为空");
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * posted runnable registers it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    private void possiblyResizeChildOfContent() {
        // 此值可以认为是可视区域的高度
        int usableHeightNow = computeUsableHeight();

        Log.d(TAG, "height:" + frameLayoutParams.height);
        // Example: with a root height of 2000 and a visible bottom of 1200, the difference is 800,
        // which is more than 500, so the height becomes 2000 − 800 = 1200; when the bottom returns
        // to 2000, the difference is 0 and the height becomes 2000.
        if (usableHeightNow != usableHeightPrevious) {
            // 此值相当于屏幕的高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // 屏幕高度与可视区域高度之差
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差大于屏幕的4分之一时认为键盘已弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘显示的时候把容器的高度变为 mChildOfContent.getRootView().getHeight() - heightDifference；
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起的时候复原
                frameLayoutParams.height = usableHeightNow;
            }
            // 重布局
            mChildOfContent.requestLayout();
            // Storing the value means later layout passes with the same visible bottom skip the
            // resize and do not request another layout.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算mChildOfContent可见区域的底部位置
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getRootView().getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame is used as the usable height, so the area above the
        // content counts toward it.
        return r.bottom;
    }

}
