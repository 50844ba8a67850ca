/*
 * Claims any URL containing the configured host by returning TRUE without acting on it; without
 * params, or when nothing matches, the chain decides.
 */
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public class DoNothingClient extends CommonWebViewClient{
    @Override
    public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
        if (mParams != null) {
            if (url.contains(mParams.host)) {
                return LoadValue.TRUE;
            }
        }
        return super.shouldOverrideUrlLoading(view,url);
    }
}
