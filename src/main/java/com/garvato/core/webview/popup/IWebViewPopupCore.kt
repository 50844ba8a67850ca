/*
 * Service contract for showing and closing web-view popups attached to an activity. Every show
 * overload takes the popup's WebViewPopupParam, and the overloads differ only in which extras they
 * also accept: a dismiss listener, a web-view event listener, or a PopupComponent subclass. Each
 * show overload returns a nullable wrapper handle. Closing is keyed by the FragmentActivity, not
 * by the handle, and the activity is non-null for closing although nullable for showing.
 */
package com.garvato.core.webview.popup

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener

interface IWebViewPopupCore {
    /**
     * @param webViewPopupParam 展示webview popup参数
     */
    fun showWebViewPopupComponent(
        activity: Activity?,
        webViewPopupParam: WebViewPopupParam
    ): IWebViewPopupWrapperInterface?

    /**
     * @param webViewPopupParam 展示webview popup参数
     * @param dismissListener dissmis 回调
     * @param iWebViewEventListener webView 注册事件回调
     */
    fun showWebViewPopupComponent(
        activity: Activity?,
        webViewPopupParam: WebViewPopupParam,
        dismissListener: IWebViewPopupDismissListener?,
        iWebViewEventListener: IWebViewEventListener?
    ): IWebViewPopupWrapperInterface?

    /**
     * 关闭界面
     */
    fun closeWebViewPopupComponent(activity: FragmentActivity)

    /**
     * showWebviewPopupComponent Popup 参数设置
     * @param webViewPopupParam Popup 参数设置
     */
    fun showWebViewPopupComponent(
        activity: Activity?,
        webViewPopupParam: WebViewPopupParam,
        dismissListener: IWebViewPopupDismissListener?
    ): IWebViewPopupWrapperInterface?

    fun showWebViewPopupComponent(activity: Activity?, cls: Class<out PopupComponent>?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface?
    }
