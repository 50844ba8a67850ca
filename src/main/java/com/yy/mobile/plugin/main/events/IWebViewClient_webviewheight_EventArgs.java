/*
 * Wraps one int height, fixed at construction, with no unit or range enforced.
 */
package com.yy.mobile.plugin.main.events;

public final class IWebViewClient_webviewheight_EventArgs {

    private final int mHeight;

    public IWebViewClient_webviewheight_EventArgs(int height) {
        this.mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }
}
