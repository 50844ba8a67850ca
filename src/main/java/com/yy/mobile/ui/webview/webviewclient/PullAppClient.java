/*
 * For a URL starting with the configured scheme, sends an ACTION_VIEW intent for that URL from the
 * web view's context and claims it; other URLs go down the chain.
 */
package com.yy.mobile.ui.webview.webviewclient;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.yy.mobile.util.log.MLog;

public class PullAppClient extends CommonWebViewClient {
    private static final String TAG = "PullAppClient";

    @Override
    public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
        if (mParams != null) {
            if (url.startsWith(mParams.scheme)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    view.getContext().startActivity(i);
                } catch (Exception e) {
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "start weixin error " + e.toString());
                    }
                }
                // TRUE is returned even when startActivity threw, for instance because no activity
                // handles the scheme, and that failure is only logged at verbose level.
                return LoadValue.TRUE;
            }
        }
        return super.shouldOverrideUrlLoading(view,url);
    }
}
