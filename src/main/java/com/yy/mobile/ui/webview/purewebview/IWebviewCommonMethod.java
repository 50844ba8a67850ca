package com.yy.mobile.ui.webview.purewebview;

/**
 * The methods that every kind of host web view offers to the JS bridge.
 */
public interface IWebviewCommonMethod {
}
