/*
 * When a URL contains the configured host and the package named in the params is not installed,
 * hands the URL to the page's businessAppJump JavaScript function and claims it. If the package is
 * installed, or the URL does not match, the chain decides.
 */
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

import com.yy.mobile.ui.utils.PackageUtils;
import com.yy.mobile.util.log.MLog;

public class PullBrowserClient extends CommonWebViewClient {
    private static final String TAG = "PullBrowserClient";

    @Override
    public LoadValue shouldOverrideUrlLoading(WebView webView, String url) {
        if (mParams != null) {
            if (url.contains(mParams.host)) {
                if (!PackageUtils.isAppInstalled(webView.getContext(), mParams.pkgName)) {
                    try {
                        // escape the url so it stays inside the JS string literal
                        String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
                        webView.loadUrl("javascript:businessAppJump('" + escapedUrl + "')");
                    } catch (Exception e) {
                        MLog.error(TAG, e);
                    }
                    return LoadValue.TRUE;
                }
            }
        }
        return super.shouldOverrideUrlLoading(webView,url);
    }
}
