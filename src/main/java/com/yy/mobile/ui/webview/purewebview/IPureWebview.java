package com.yy.mobile.ui.webview.purewebview;

/**
 * A web view without a fragment or title bar, made by IPurewebviewCore.
 */
public interface IPureWebview {
}
