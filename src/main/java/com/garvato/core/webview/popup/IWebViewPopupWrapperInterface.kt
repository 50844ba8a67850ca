package com.garvato.core.webview.popup

/**
 * The handle of a web popup that IWebViewPopupCore showed.
 */
interface IWebViewPopupWrapperInterface
