/*
 * Fluent builder that gathers settings into one WebViewPopupParam and hands it, with an optional
 * dismiss listener, to the IWebViewPopupCore looked up through ICoreManagerBase when show is
 * called. Each setter mutates the held param in place and returns the builder for chaining.
 * Landscape, portrait, title-bar and close-button sub-params are created on first use and reused
 * by later setters, so setting a size and then a position on one orientation keeps both.
 * setWebViewPopupParam swaps out the whole param object, so settings made before it are lost; call
 * it first.
 */
package com.garvato.core.webview.popup

import androidx.fragment.app.FragmentActivity
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface
import com.garvato.core.ICoreManagerBase

class WebViewPopupBuilder {
    /**
     * Starts as a fresh default param; if replaced through setWebViewPopupParam, later setters
     * write into the caller's own object, because only the reference is stored.
     */
    private var mWebviewPopupParam: WebViewPopupParam = WebViewPopupParam()
    private var mWebviewInterface: IWebViewFragmentInterface? = null
    private var mDismissListener: IWebViewPopupDismissListener? = null

    fun setDismissListener(listener: IWebViewPopupDismissListener?): WebViewPopupBuilder {
        this.mDismissListener = listener
        return this
    }

    fun setWebViewPopupParam(webViewPopupParam: WebViewPopupParam?): WebViewPopupBuilder {
        // A null argument is ignored and keeps the current param, rather than resetting it to
        // defaults.
        if (webViewPopupParam == null) return this
        this.mWebviewPopupParam = webViewPopupParam
        return this
    }

    fun setWebInterface(webviewInterface: IWebViewFragmentInterface): WebViewPopupBuilder {
        this.mWebviewInterface = webviewInterface
        return this
    }

    fun setUrl(url: String): WebViewPopupBuilder {
        this.mWebviewPopupParam.url = url
        return this
    }

    fun setDimAlpha(alpha: Float): WebViewPopupBuilder {
        this.mWebviewPopupParam.dimAlpha = alpha
        return this
    }

    fun setBackgroundColor(color: String): WebViewPopupBuilder {
        this.mWebviewPopupParam.backGroundColor = color
        return this
    }

    fun setBackgroundColorAlpha(alpha: Float): WebViewPopupBuilder {
        this.mWebviewPopupParam.backGroundAlpha = alpha
        return this
    }

    /**
     * Sets both orientations; each call touches only its own sub-param, so the order of the two
     * calls has no effect.
     */
    fun setAnimationType(
        landscapeAnimation: WebViewPopupParam.AnimationType,
        portraitAnimation: WebViewPopupParam.AnimationType
    ): WebViewPopupBuilder {
        setLandscapeAnimation(landscapeAnimation)
        setPortraitAnimation(portraitAnimation)
        return this
    }

    fun setLandscapeAnimation(animationType: WebViewPopupParam.AnimationType?): WebViewPopupBuilder {
        // A null type falls back to NONE, and only the enum's value is stored in the sub-param,
        // not the enum itself.
        val animation = animationType ?: WebViewPopupParam.AnimationType.NONE

        // Reuses an existing landscape sub-param so that earlier size or gravity settings survive;
        // a new one is created only when none exists yet.
        val landscape = this.mWebviewPopupParam.landscape ?: WebViewPopupParam.WebViewPopupPosParam()
        landscape.animationType = animation.value
        this.mWebviewPopupParam.landscape = landscape
        return this
    }

    fun setPortraitAnimation(animationType: WebViewPopupParam.AnimationType?): WebViewPopupBuilder {
        val animation = animationType ?: WebViewPopupParam.AnimationType.NONE
        val portrait = this.mWebviewPopupParam.portrait ?: WebViewPopupParam.WebViewPopupPosParam()
        portrait.animationType = animation.value

        this.mWebviewPopupParam.portrait = portrait
        return this
    }

    fun setCancelable(cacelAble: Boolean): WebViewPopupBuilder {
        this.mWebviewPopupParam.cancelable = cacelAble
        return this
    }

    /**
     * The three landscape size helpers differ only in the SizeType tag; width and height are
     * stored unconverted. For example, setLandscapeDpSize(300, 200) stores 300 and 200 tagged DP,
     * while setLandscapeSize(300, 200) tags them PX.
     */
    fun setLandscapeDesignedPXSize(width: Int, height: Int): WebViewPopupBuilder {
        return setLandscapeSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.DesignedPX)
    }

    fun setLandscapeDpSize(width: Int, height: Int): WebViewPopupBuilder {
        return setLandscapeSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.DP)
    }

    fun setLandscapeSize(width: Int, height: Int): WebViewPopupBuilder {
        return setLandscapeSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.PX)
    }

    fun setLandscapeSize(width: Int, height: Int, sizeType: WebViewPopupParam.WebViewPopupPosParam.SizeType): WebViewPopupBuilder {
        val landscape = this.mWebviewPopupParam.landscape ?: WebViewPopupParam.WebViewPopupPosParam()
        landscape.sizeType = sizeType
        landscape.width = width
        landscape.height = height
        this.mWebviewPopupParam.landscape = landscape
        return this
    }

    fun setPortraitDpSize(width: Int, height: Int): WebViewPopupBuilder {
        return setPortraitSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.DP)
    }

    /**
     * Two-argument portrait overload; tags the size as PX, the same as its landscape counterpart.
     */
    fun setPortritSize(width: Int, height: Int): WebViewPopupBuilder {
        return setPortraitSize(width, height, WebViewPopupParam.WebViewPopupPosParam.SizeType.PX)
    }

    fun setPortraitSize(width: Int, height: Int, sizeType: WebViewPopupParam.WebViewPopupPosParam.SizeType): WebViewPopupBuilder {
        val portrait = this.mWebviewPopupParam.portrait ?: WebViewPopupParam.WebViewPopupPosParam()
        portrait.sizeType = sizeType
        portrait.width = width
        portrait.height = height
        this.mWebviewPopupParam.portrait = portrait
        return this
    }

    /**
     * Stores each gravity enum's value on the landscape sub-param, creating the sub-param if it is
     * missing.
     */
    fun setLanscapePos(horizontalGravity: WebViewPopupParam.WebViewPopupPosParam.HorizontalGravity, verticalGravity: WebViewPopupParam.WebViewPopupPosParam.VerticalGravity): WebViewPopupBuilder {
        val landscape = this.mWebviewPopupParam.landscape ?: WebViewPopupParam.WebViewPopupPosParam()
        landscape.horizontalGravity = horizontalGravity.value
        landscape.verticalGravity = verticalGravity.value
        this.mWebviewPopupParam.landscape = landscape
        return this
    }

    fun setPortraitPos(horizontalGravity: WebViewPopupParam.WebViewPopupPosParam.HorizontalGravity, verticalGravity: WebViewPopupParam.WebViewPopupPosParam.VerticalGravity): WebViewPopupBuilder {
        val portrait = this.mWebviewPopupParam.portrait ?: WebViewPopupParam.WebViewPopupPosParam()
        portrait.horizontalGravity = horizontalGravity.value
        portrait.verticalGravity = verticalGravity.value
        this.mWebviewPopupParam.portrait = portrait
        return this
    }

    fun setBizFrom(from: String): WebViewPopupBuilder {
        this.mWebviewPopupParam.from = from
        return this
    }

    fun isFullScreen(isFull: Boolean): WebViewPopupBuilder {
        this.mWebviewPopupParam.isFullScreen = isFull
        return this
    }

    /**
     * Overwrites every title-bar field with the arguments as given, so passing null for an icon,
     * text, color or size clears any value set earlier.
     */
    fun setTitleBar(withTitleBar: Boolean, backIconResId: Int?, closeIconResId: Int?, titleText: String?, titleTextColor: String?, titleTextSize: Float?, titleBarType: WebViewPopupParam.WebViewPopupTitleBarParam.TitleBarType): WebViewPopupBuilder {
        val webViewPopupTitleBarParam =
            this.mWebviewPopupParam.titleBarParam ?: WebViewPopupParam.WebViewPopupTitleBarParam()
        webViewPopupTitleBarParam.withTitleBar = withTitleBar
        webViewPopupTitleBarParam.backIconResId = backIconResId
        webViewPopupTitleBarParam.closeIconResId = closeIconResId
        webViewPopupTitleBarParam.titleText = titleText
        webViewPopupTitleBarParam.titleTextColor = titleTextColor
        webViewPopupTitleBarParam.titleTextSize = titleTextSize
        webViewPopupTitleBarParam.titleBarType = titleBarType
        this.mWebviewPopupParam.titleBarParam = webViewPopupTitleBarParam
        return this
    }

    /**
     * closeIconResId has no default but follows isShow, which does, so a caller who wants to keep
     * the default isShow must pass arguments by name. All four close-button fields are overwritten
     * on each call.
     */
    fun setCloseBtn(
        isShow: Boolean = false,
        closeIconResId: Int?,
        topMargin: Double = 0.086,
        leftMargin: Double = 0.84
    ): WebViewPopupBuilder {
        val webViewPopupCloseParam =
            this.mWebviewPopupParam.closeBtnParam ?: WebViewPopupParam.WebViewPopupCloseParam()
        webViewPopupCloseParam.isShow = isShow
        webViewPopupCloseParam.topMargin = topMargin
        webViewPopupCloseParam.leftMargin = leftMargin
        webViewPopupCloseParam.closeIconResId = closeIconResId
        this.mWebviewPopupParam.closeBtnParam = webViewPopupCloseParam
        return this
    }

    /**
     * The core is looked up on each call; if none is registered, nothing is shown and null is
     * returned. Show can be called again with the same accumulated settings.
     */
    fun show(activity: FragmentActivity?): IWebViewPopupWrapperInterface? {
        val popupCore = ICoreManagerBase.getCore(IWebViewPopupCore::class.java)
        return popupCore?.showWebViewPopupComponent(activity, this.mWebviewPopupParam, this.mDismissListener)
    }

    /**
     * Same as the plain show, but also forwards an optional web-view event listener to the core.
     */
    fun show(activity: FragmentActivity?, iWebViewEventListener: IWebViewEventListener?):IWebViewPopupWrapperInterface? {
        val popupCore = ICoreManagerBase.getCore(IWebViewPopupCore::class.java)
        return popupCore?.showWebViewPopupComponent(activity, this.mWebviewPopupParam, this.mDismissListener, iWebViewEventListener)
    }

    /**
     * Forwards a chosen PopupComponent subclass, which may be null, together with the accumulated
     * param and dismiss listener.
     */
    fun show(activity: FragmentActivity?, cls: Class<out PopupComponent>?): IWebViewPopupWrapperInterface? {
        val popupCore = ICoreManagerBase.getCore(IWebViewPopupCore::class.java)
        return popupCore?.showWebViewPopupComponent(activity, cls, this.mWebviewPopupParam, this.mDismissListener)
    }
}
