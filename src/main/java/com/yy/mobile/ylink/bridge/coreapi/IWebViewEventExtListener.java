package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * A page listener that also answers the page's JS calls (module, method name, JSON param); the
 * returned string goes back to the page.
 */
public interface IWebViewEventExtListener extends IWebViewEventListener {

    String invokeFromWebPage(String module, String name, String param, IApiModule.IJSCallback callback, Context context);
}
