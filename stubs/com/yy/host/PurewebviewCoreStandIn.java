// Host stand-in (the host hands this core in): makes a bare WebView set up from the builder's
// parameters.
package com.yy.host;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.purewebview.IPureWebview;
import com.yy.mobile.ui.webview.purewebview.IPurewebviewCore;
import com.yy.mobile.ui.webview.purewebview.PureWebviewUtil;

/**
 * Only four builder fields are read here; the WebView is given no client, bridge or other
 * settings.
 */
public class PurewebviewCoreStandIn implements IPurewebviewCore {

    public static class PureWebview extends WebView implements IPureWebview {
        public PureWebview(Context context) {
            super(context);
        }
    }

    @Override
    public IPureWebview createPureWebview(Context context, PureWebviewUtil.BuilderParamter paramter) {
        PureWebview webview = new PureWebview(context);
        webview.getSettings().setJavaScriptEnabled(!paramter.isDisableJavascript);
        if (paramter.isTrans) {
            webview.setBackgroundColor(Color.TRANSPARENT);
        }
        webview.setVisibility(paramter.isInvisible ? View.INVISIBLE : View.VISIBLE);
        if (paramter.url != null) {
            webview.loadUrl(paramter.url);
        }
        return webview;
    }
}
