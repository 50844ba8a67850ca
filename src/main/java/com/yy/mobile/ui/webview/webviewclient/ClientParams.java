package com.yy.mobile.ui.webview.webviewclient;

/**
 * What a CommonWebViewClient matches urls against: the page host, the app scheme and the app's
 * package name.
 */
public class ClientParams {
    public String host;
    public String scheme;
    public String pkgName;
}
