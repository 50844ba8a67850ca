/*
 * Holds the main activity class as an immutable state. A Builder starts as a copy of an existing
 * state, or empty when given null, and takes a new class through its setter. build() then hands
 * the builder to the private constructor, which reads the field from it.
 */
package com.yy.mobile.plugin.homeapi.store;

import android.app.Activity;

import com.yy.mobile.model.store.State;

/**
 * Immutable snapshot of the home page's state: the class of the app's main activity.
 */
public final class HomePageState extends State {

    private final Class<? extends Activity> mMainActivityClass;

    /**
     * Because the constructor is private, build() is the only way to create an instance;
     * super(builder) sets up the State part first.
     */
    private HomePageState(Builder builder) {
        super(builder);
        mMainActivityClass = builder.mMainActivityClass;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mMainActivityClass;
    }

    public static final class Builder extends State.Builder<HomePageState> {

        private Class<? extends Activity> mMainActivityClass;

        /**
         * With a null original the class stays null, which is how HomePageStore makes its initial
         * state.
         */
        public Builder(HomePageState originalState) {
            if (originalState != null) {
                mMainActivityClass = originalState.mMainActivityClass;
            }
        }

        public Builder setMainActivityClass(Class<? extends Activity> mainActivityClass) {
            mMainActivityClass = mainActivityClass;
            return this;
        }

        @Override
        public HomePageState build() {
            return new HomePageState(this);
        }
    }
}
