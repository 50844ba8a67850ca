// Host stand-in (the host hands this API in): its navigation. Screens open with a plain start; the host's
// JS-supported WebView is asked for with a VIEW intent of the url.
package com.yy.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

public class NavigationUtilApiStandIn extends NavigationUtilApi {

    @Override
    public void slideStartActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
