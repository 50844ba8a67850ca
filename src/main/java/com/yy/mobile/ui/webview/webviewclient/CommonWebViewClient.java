/*
 * Base of a chain of URL interceptors. Each client may hold a next client, set through the
 * constructor or setDecorate, plus ClientParams that subclasses match against. A subclass tests
 * its own rule first and then calls super, which asks the next client in the chain. The first TRUE
 * or FALSE returned wins, and NOT_CATCH means no link claimed the URL.
 */
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public class CommonWebViewClient {

    public CommonWebViewClient() {
    }

    public CommonWebViewClient(CommonWebViewClient mClient) {
        this.mClient = mClient;
    }

    public void setDecorate(CommonWebViewClient client) {
        mClient = client;
    }

    private CommonWebViewClient mClient;

    protected ClientParams mParams;

    public void setParams(ClientParams params) {
        this.mParams = params;
    }

    /**
     * The base adds no rule of its own, so having no next client, or getting NOT_CATCH from it,
     * both yield NOT_CATCH.
     */
    public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
        if (mClient != null) {
            LoadValue result = mClient.shouldOverrideUrlLoading(view, url);
            if (LoadValue.TRUE.equals(result)
                    || LoadValue.FALSE.equals(result)) {
                return result;
            }
        }
        return LoadValue.NOT_CATCH;
    }

    public enum LoadValue {
        TRUE, FALSE, NOT_CATCH
    }

    public enum ClientType {
        APP(1),
        BROWSER(2),
        HOSTNOTHING(3),
        SCHEMENOTHING(4);

        private int value = 0;

        ClientType(int value) {
            this.value = value;
        }

        /**
         * Maps 1 to 3 to their constants and every other number to SCHEMENOTHING, so valueOf(0)
         * and valueOf(99) both give SCHEMENOTHING.
         */
        public static ClientType valueOf(int value) {
            switch (value) {
                case 1:
                    return APP;
                case 2:
                    return BROWSER;
                case 3:
                    return HOSTNOTHING;
                default:
                    return SCHEMENOTHING;
            }
        }

        public int value() {
            return this.value;
        }
    }
}
