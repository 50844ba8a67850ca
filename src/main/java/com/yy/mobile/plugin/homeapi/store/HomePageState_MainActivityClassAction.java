/*
 * Wraps the activity class to be stored as a state action. The class is fixed at construction and
 * may be null, because nothing checks it.
 */
package com.yy.mobile.plugin.homeapi.store;

import android.app.Activity;

import com.yy.mobile.model.StateAction;

/**
 * Carries the main activity class that HomePageState_MainActivityClassReduce stores.
 */
public class HomePageState_MainActivityClassAction implements StateAction {

    private final Class<? extends Activity> mMainActivityClass;

    public HomePageState_MainActivityClassAction(Class<? extends Activity> mainActivityClass) {
        mMainActivityClass = mainActivityClass;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mMainActivityClass;
    }

    @Override
    public String getActionTypeName() {
        // The type name is the class's full name written as a literal, so it does not follow the
        // class if the class is renamed or moved.
        return "com.yy.mobile.plugin.homeapi.store.HomePageState_MainActivityClassAction";
    }
}
