/*
 * Holds UI-side references for a cross-process JS API call: a UIDelegate held strongly and two
 * web-facing objects held through weak references, so any of the three may be null.
 */
package com.yy.mobile.ui.webview.jsParam

import com.yy.mobile.js.BaseCrossProcessApiParam
import com.yy.mobile.ui.common.IJsSupportWebApi
import com.yy.mobile.ui.webview.delegate.UIDelegate
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod
import java.lang.ref.WeakReference

class UiJsParam : BaseCrossProcessApiParam() {
    var mUiDelegate : UIDelegate? = null
    var mIJsSupportWebApiHolder : WeakReference<IJsSupportWebApi?>? = null
    var mWebviewCommonMethodHolder : WeakReference<IWebviewCommonMethod?>? = null
}
