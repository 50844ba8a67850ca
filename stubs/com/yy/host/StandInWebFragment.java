// Host stand-in (the host's web fragment): a plain fragment holding a WebView that loads the url,
// tells the owner's listener about the page and routes the page's JS calls to the ext listener.
package com.yy.host;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventExtListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;

import org.json.JSONObject;

public class StandInWebFragment extends BaseLinkFragment
        implements IWebViewFragmentInterface, IWebViewTitleFragmentInterface {

    /** The name under which the page finds the bridge: window.YYApiCore.invoke(module, name, param, cbId). */
    public static final String JS_BRIDGE = "YYApiCore";

    public static final String KEY_URL = "url";

    private IWebViewEventListener mListener;
    private boolean mPullRefresh = true;
    private WebView mWebView;

    public static StandInWebFragment create(Bundle args, IWebViewEventListener listener) {
        StandInWebFragment fragment = new StandInWebFragment();
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void setEnablePullRefresh(boolean enable) {
        // The flag is only stored; no pull-to-refresh view exists here to honour it.
        mPullRefresh = enable;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefresh;
    }

    @Override
    public void setWebViewEventLister(IWebViewEventListener listener) {
        mListener = listener;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new Bridge(), JS_BRIDGE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mListener != null) {
                    mListener.shouldOverrideUrlLoading(view, url);
                }
                // Whatever the listener does, the WebView still loads the url itself, since false
                // is returned.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) {
                    mListener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mListener != null) {
                    mListener.onReceivedTitle(view, title);
                }
            }
        });
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            mListener.onViewCreated(view);
        }
    }

    /** What the page calls; an answer given later goes back through the page's callback id. */
    public class Bridge {
        @JavascriptInterface
        public String invoke(String module, String name, String param, final String callbackId) {
            // Without an ext listener each call answers an empty string and no callback is made; a
            // null result from the listener also becomes an empty string.
            if (!(mListener instanceof IWebViewEventExtListener)) {
                return "";
            }
            INewJSCallback callback = new INewJSCallback() {
                @Override
                public void invokeCallbackWithoutJsonParse(final String result) {
                    YYTaskExecutor.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                mWebView.loadUrl("javascript:" + JS_BRIDGE + ".onCallback("
                                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")");
                            }
                        }
                    });
                }
            };
            String result = ((IWebViewEventExtListener) mListener)
                    .invokeFromWebPage(module, name, param, callback, getContext());
            return result == null ? "" : result;
        }
    }
}
