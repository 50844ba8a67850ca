/*
 * Returns TRUE for any URL starting with the configured scheme, so clients later in the chain
 * never see it; other URLs pass on.
 */
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

/**
 *  不拉起App的拦截器
 */
public class SchemeDoNothingClient extends  CommonWebViewClient{

    @Override
    public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
        if(mParams != null){
            if(url.startsWith(mParams.scheme)){
               return LoadValue.TRUE;
            }
        }
        return super.shouldOverrideUrlLoading(view,url);
    }
}
