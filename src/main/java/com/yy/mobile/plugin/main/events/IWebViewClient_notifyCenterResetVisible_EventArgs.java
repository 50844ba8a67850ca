/*
 * Wraps one boolean, set once in the constructor and read through getHasWebViewVisible.
 */
package com.yy.mobile.plugin.main.events;

public final class IWebViewClient_notifyCenterResetVisible_EventArgs {

    /**
     * A primitive, so it is never null and defaults to nothing other than what the caller passes.
     */
    private final boolean mHasWebViewVisible;

    public IWebViewClient_notifyCenterResetVisible_EventArgs(boolean hasWebViewVisible){
        mHasWebViewVisible = hasWebViewVisible;
    }

    public boolean getHasWebViewVisible() {
        return mHasWebViewVisible;
    }
}
