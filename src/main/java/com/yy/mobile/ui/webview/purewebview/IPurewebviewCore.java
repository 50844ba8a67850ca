package com.yy.mobile.ui.webview.purewebview;

import android.content.Context;

/**
 * The host's factory of pure web views.
 */
public interface IPurewebviewCore {

    IPureWebview createPureWebview(Context context, PureWebviewUtil.BuilderParamter paramter);
}
