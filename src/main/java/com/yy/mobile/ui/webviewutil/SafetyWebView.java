/*
 * Hardens three framework calls and shares touch handling with scrolling ancestors. onTouchEvent
 * and onOverScrolled act as a pair for each gesture. A press stops the nearest scrolling ancestor,
 * found by findViewParentIfNeeds, from stealing events. Reaching a horizontal edge lifts that
 * block so the ancestor can take the swipe. startActionMode retries a failing call with a
 * protective callback, and onCheckIsTextEditor turns any exception into false.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

/**
 * WebView that coordinates touch interception with scrollable parents
 * and guards against exceptions from the framework.
 */
public class SafetyWebView extends WebView {
    public static String TAG = "SafetyWebView";

    public SafetyWebView(Context context) {
        super(context);
    }

    public SafetyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafetyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument WebView constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SafetyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SafetyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public ActionMode startActionMode(final android.view.ActionMode.Callback callback, int type) {
        // The original callback is tried first, and only an IndexOutOfBoundsException leads to a
        // second call with a wrapper; if that second call also throws, the exception propagates.
        // Each wrapper method treats a null callback as a refusal. Any Throwable from the callback
        // is logged and turned into false, which for onCreateActionMode aborts the mode instead of
        // crashing.
        try {
            return super.startActionMode(callback, type);
        } catch (IndexOutOfBoundsException e) {
            // retry with a callback wrapper that swallows errors from the original callback
            return super.startActionMode(new android.view.ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                    try {
                        if (callback == null) {
                            return false;
                        }
                        return callback.onCreateActionMode(mode, menu);
                    } catch (Throwable t) {
                        MLog.error(TAG, "onCreateActionMode: t=" + t);
                        return false;
                    }
                }

                @Override
                public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                    try {
                        if (callback == null) {
                            return false;
                        }
                        return callback.onPrepareActionMode(mode, menu);
                    } catch (Throwable t) {
                        MLog.error(TAG, "onPrepareActionMode: t=" + t);
                        return false;
                    }
                }

                @Override
                public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                    try {
                        if (callback == null) {
                            return false;
                        }
                        return callback.onActionItemClicked(mode, item);
                    } catch (Throwable t) {
                        MLog.error(TAG, "onActionItemClicked: t=" + t);
                        return false;
                    }
                }

                // There is nothing to return here, so a failure during teardown is only logged.
                @Override
                public void onDestroyActionMode(android.view.ActionMode mode) {
                    try {
                        if (callback != null) {
                            callback.onDestroyActionMode(mode);
                        }
                    } catch (Throwable t) {
                        MLog.error(TAG, "onDestroyActionMode: t=" + t);
                    }
                }
            }, type);
        }
    }

    /**
     * On touch down, stops the nearest scrollable parent from intercepting touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only when the first finger goes down, so the block lasts for the whole gesture
        // unless onOverScrolled lifts it. ViewGroup also passes the request on to its own parents,
        // so everything above the found ancestor stops intercepting as well.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                MLog.debug(TAG, "requestDisallowInterceptTouchEvent true");
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        MLog.debug(TAG, "onOverScrolled scrollX=" + scrollX + ";scrollY=" + scrollY + ";clampedX=" + clampedX + ";clampedY=" + clampedY);
        // Only horizontal clamping releases the ancestor; vertical clamping leaves the block in
        // place. For example, with the page already at its right edge, a swipe that would scroll
        // further right reports clampedX true, and a ViewPager above can then switch pages.
        if (clampedX) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                MLog.debug(TAG, "requestDisallowInterceptTouchEvent false");
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Walks up one parent at a time and returns the first that is a ViewPager, AbsListView,
     * ScrollView, HorizontalScrollView or ScrollingView. A parent that is a plain View means
     * another recursive step. A parent that is not a View, such as the hierarchy root, is returned
     * as it is, so the disallow calls still have a target. Null comes back only for a detached
     * view. Example: for a WebView inside a FrameLayout inside a ViewPager, one recursive step
     * yields the ViewPager.
     */
    private ViewParent findViewParentIfNeeds(View tag) {
        ViewParent viewParent = tag.getParent();
        if (viewParent == null) {
            return null;
        }
        if (viewParent instanceof ViewPager) {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        } else if (viewParent instanceof AbsListView) {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        } else if (viewParent instanceof ScrollView) {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        } else if (viewParent instanceof HorizontalScrollView) {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        } else if (viewParent instanceof ScrollingView) {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        } else if (viewParent instanceof View) {
            return findViewParentIfNeeds((View) viewParent);
        } else {
            MLog.debug(TAG, "parent class:" + viewParent.getClass());
            return viewParent;
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public boolean onCheckIsTextEditor() {
        // Any Throwable from the framework check is logged and false is returned, so the view
        // reports itself as not a text editor instead of letting the exception escape.
        try {
            return super.onCheckIsTextEditor();
        } catch (Throwable throwable) {
            MLog.error(TAG,throwable);
        }
        return false;
    }
}
