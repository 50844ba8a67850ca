package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.content.Intent;

/**
 * The host's navigation: opening screens with its transitions and its JS-supported WebView.
 */
public abstract class NavigationUtilApi extends BaseApi {

    public abstract void slideStartActivity(Activity activity, Intent intent);

    public abstract void toJSSupportedWebView(Activity activity, String url);
}
