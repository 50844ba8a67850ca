/*
 * Declares an abstract web-view service. Subclasses build BaseLinkFragment instances, either from
 * a URL plus optional flags and listeners or from a Bundle. They then take those fragments back as
 * input to expose their WebView and their fragment interfaces. A caller therefore creates a
 * fragment here before using the accessor methods on it.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.BaseLinkFragment;

public abstract class WebViewFragmentApi extends BaseApi {
    
    public abstract BaseLinkFragment createWebViewTitleFragment();

    /**
     * The overloads differ only in which of hideButtons, forceDark, isPage and the listeners they
     * accept; the shorter forms leave the rest to the implementation.
     */
    public abstract BaseLinkFragment createWebViewFragment(String url);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark);

    public abstract BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener eventListener, boolean hideButtons);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, boolean isPage);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, boolean forceDark);

    /**
     * Each deprecated overload takes an IJsEventListener, while the non-deprecated variants rely
     * on IWebViewEventListener alone.
     */
    @Deprecated
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, boolean forceDark, IJsEventListener listener);

    @Deprecated
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, IJsEventListener jsEventListener);

    @Deprecated
    public abstract BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, IJsEventListener jsEventListener, boolean isPage);

    /**
     * Reads its settings from a Bundle instead of separate parameters, together with a listener
     * and an isWebDialog flag.
     */
    public abstract BaseLinkFragment createWebViewFragment(Bundle args, IWebViewEventListener listener, boolean isWebDialog);

    /**
     * The accessors receive the fragment as a parameter and hold none themselves, so one service
     * instance can serve many fragments.
     */
    public abstract IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment fragment);

    public abstract IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment fragment);

    public abstract WebView getWebView(BaseLinkFragment fragment);

    /**
     * Unlike the factories, this returns nothing and attaches the page for url directly to the
     * given activity.
     */
    public  abstract void attachWebDialogToActivity(FragmentActivity activity, String url);
}
