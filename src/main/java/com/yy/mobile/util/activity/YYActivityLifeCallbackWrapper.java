/*
 * A single-instance enum that subscribes an ActLifecycleCallbacksEx to the application's activity
 * lifecycle events. Each platform callback calls the Ex method of the same name with unchanged
 * arguments, so the callbacks object sees each activity event that follows its registration.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yy.mobile.config.BasicConfig;

/**
 * Registers ActLifecycleCallbacksEx with the app, whose lifecycle events it hands on.
 */
public enum YYActivityLifeCallbackWrapper {
    INSTANCE;

    public void registerActivityLifecycleCallbacks(final ActLifecycleCallbacksEx callbacks) {
        // Takes the Application from the app context in BasicConfig, so that context must be set
        // before this call, and the cast relies on the application context being the Application
        // object.
        Application app = (Application) BasicConfig.getInstance().getAppContext().getApplicationContext();
        // Each call registers a new anonymous listener that is not kept, so the same callbacks
        // registered twice get every event twice.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                callbacks.onActivityCreatedEx(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                callbacks.onActivityStartedEx(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                callbacks.onActivityResumedEx(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callbacks.onActivityPausedEx(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.onActivityStoppedEx(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                callbacks.onActivitySaveInstanceStateEx(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                callbacks.onActivityDestroyedEx(activity);
            }
        });
    }
}
