/*
 * Callback interface reporting when a popup component is shown and when dismissed.
 */
package com.garvato.core.webview.popup

import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent

interface IWebViewPopupDismissListener {
    fun onWebComponentShow(popup: PopupComponent)
    fun onDismiss(popup: PopupComponent)
}
