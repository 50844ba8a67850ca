/*
 * Reduces a main-activity-class action by building a new HomePageState from a copy of the old one,
 * with the class replaced.
 */
package com.yy.mobile.plugin.homeapi.store;

import com.yy.mobile.model.Reducer;

/**
 * Applies HomePageState_MainActivityClassAction by replacing the main activity class.
 */
public class HomePageState_MainActivityClassReduce
        implements Reducer<HomePageState, HomePageState_MainActivityClassAction> {

    @Override
    public Class<HomePageState_MainActivityClassAction> getActionClass() {
        return HomePageState_MainActivityClassAction.class;
    }

    @Override
    public HomePageState reduce(HomePageState_MainActivityClassAction action, HomePageState state) {
        // A new state is built on every call, even when the class is unchanged. The action must
        // not be null, since its getter is called directly.
        return new HomePageState.Builder(state).setMainActivityClass(action.getMainActivityClass()).build();
    }
}
