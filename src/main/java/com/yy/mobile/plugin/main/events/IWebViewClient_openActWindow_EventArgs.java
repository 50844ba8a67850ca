/*
 * Carries a JSON string and an optional JS callback. The one-argument constructor delegates with a
 * null callback, so readers must check getCallback for null before using it.
 */
package com.yy.mobile.plugin.main.events;

import androidx.annotation.Nullable;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public final class IWebViewClient_openActWindow_EventArgs {
    private final String mJson;
    private final IApiModule.IJSCallback mCallback;

    /**
     * Public constants a receiver can compare against when reporting back; they take the values 0,
     * 1 and 2.
     */
    public final static int RESULT_CODE_SUCCESS = 0;
    public final static int RESULT_CODE_ALREADY_EXIST = 1;
    public final static int RESULT_CODE_OTHER = 2;

    public IWebViewClient_openActWindow_EventArgs(String json) {
        this(json, null);
    }

    /**
     * Both constructors end here, and json is stored without parsing or a null check.
     */
    public IWebViewClient_openActWindow_EventArgs(String json, @Nullable IApiModule.IJSCallback callback) {
        mJson = json;
        mCallback = callback;
    }

    public String getJson() {
        return mJson;
    }

    @Nullable
    public IApiModule.IJSCallback getCallback() {
        return mCallback;
    }
}
