// Host stand-in (the host hands this API in): makes StandInWebFragments, plain web fragments that
// load the url and route the page's JS calls to the owner's ext listener.
package com.yy.host;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ylink.bridge.coreapi.IJsEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class WebViewFragmentApiStandIn extends WebViewFragmentApi {

    private static BaseLinkFragment create(String url, IWebViewEventListener listener) {
        Bundle args = new Bundle();
        args.putString(StandInWebFragment.KEY_URL, url);
        return StandInWebFragment.create(args, listener);
    }

    @Override
    public BaseLinkFragment createWebViewTitleFragment() {
        return create(null, null);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url) {
        return create(url, null);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons) {
        return create(url, null);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark) {
        return create(url, eventListener);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener eventListener, boolean hideButtons) {
        return create(url, eventListener);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, boolean isPage) {
        return create(url, eventListener);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, boolean forceDark) {
        return create(url, null);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, boolean forceDark, IJsEventListener listener) {
        return create(url, null);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, IJsEventListener jsEventListener) {
        return create(url, eventListener);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean hideButtons, IWebViewEventListener eventListener, boolean forceDark, IJsEventListener jsEventListener, boolean isPage) {
        return create(url, eventListener);
    }

    @Override
    public BaseLinkFragment createWebViewFragment(Bundle args, IWebViewEventListener listener, boolean isWebDialog) {
        return StandInWebFragment.create(args, listener);
    }

    @Override
    public IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment fragment) {
        return fragment instanceof IWebViewFragmentInterface ? (IWebViewFragmentInterface) fragment : null;
    }

    @Override
    public IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment fragment) {
        return fragment instanceof IWebViewTitleFragmentInterface ? (IWebViewTitleFragmentInterface) fragment : null;
    }

    @Override
    public WebView getWebView(BaseLinkFragment fragment) {
        return fragment instanceof StandInWebFragment ? ((StandInWebFragment) fragment).getWebView() : null;
    }

    @Override
    public void attachWebDialogToActivity(FragmentActivity activity, String url) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, create(url, null))
                .commitAllowingStateLoss();
    }
}
