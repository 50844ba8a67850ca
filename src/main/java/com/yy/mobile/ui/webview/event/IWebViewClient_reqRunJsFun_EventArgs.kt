/*
 * Carries the name and the JSON argument string of a JavaScript function for a web view to run.
 */
package com.yy.mobile.ui.webview.event

class IWebViewClient_reqRunJsFun_EventArgs(val functionName: String, val jsonParams: String) {
    override fun toString(): String {
        return "IWebViewClient_reqRunJsFun_EventArgs(functionName='$functionName', jsonParams='$jsonParams')"
    }
}
