/*
 * Declares ten callbacks, none with a default body, so every implementer supplies all of them.
 * IWebViewEventExtListener adds the handling of JS calls on top. Most callbacks receive the
 * WebView and URL concerned. shouldOverrideUrlLoading returns void, so its result cannot decide
 * whether the load goes on.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

/**
 * What a web fragment of the host tells its owner about the page it shows.
 */
public interface IWebViewEventListener {

    void shouldOverrideUrlLoading(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onViewCreated(View view);

    void onActWebData(String data);

    void handleBackAction();

    void onReceivedTitle(WebView webView, String title);

    void changeHeight(int height);

    Animation createAnim(int transit, boolean enter, int nextAnim);
}
