package com.yy.mobile.ui.basicfunction.report;

import android.app.Activity;

import com.yy.android.sniper.api.event.EventCompat;

import java.lang.ref.WeakReference;

/**
 * A piece of a screen's logic tied to its activity: it binds its bus events when it is made and
 * unbinds them on destroy().
 */
public class BaseModule implements EventCompat {

    private WeakReference<Activity> mActivity;

    public BaseModule(Activity activity) {
        mActivity = new WeakReference<>(activity);
        onEventBind();
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    /** True while the activity is there and neither finishing nor destroyed. */
    public boolean checkActivityValid() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void destroy() {
        onEventUnBind();
        mActivity.clear();
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
