/*
 * Tracks one activity at a time in a weak reference, updated by lifecycle callbacks that init()
 * registers on the Application; getCurrentActivity() reads it and may return null before init,
 * after the tracked activity is destroyed, or once it is collected.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front: the last one created or resumed, until it is destroyed. The start
 * calls init so that the activity callbacks are in place before the first screen.
 */
public enum YYActivityManager {
    INSTANCE;

    /**
     * Weak, so holding it never keeps a finished activity in memory; starts empty until the first
     * callback.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one; destroying a
                // background activity leaves the front one in place.
                if (mCurrentActivity.get() == activity) {
                    mCurrentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }
}
