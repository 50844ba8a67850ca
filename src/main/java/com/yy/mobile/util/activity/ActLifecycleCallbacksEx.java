/*
 * Mirrors the platform's seven activity lifecycle callbacks under Ex names;
 * YYActivityLifeCallbackWrapper calls each one from the matching platform callback with the same
 * arguments.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity lifecycle callbacks that YYActivityLifeCallbackWrapper hands on.
 */
public interface ActLifecycleCallbacksEx {

    void onActivityCreatedEx(Activity activity, Bundle savedInstanceState);

    void onActivityStartedEx(Activity activity);

    void onActivityResumedEx(Activity activity);

    void onActivityPausedEx(Activity activity);

    void onActivityStoppedEx(Activity activity);

    void onActivitySaveInstanceStateEx(Activity activity, Bundle outState);

    void onActivityDestroyedEx(Activity activity);
}
