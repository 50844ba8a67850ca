package com.yy.mobile.ui.webview.delegate;

/**
 * A file that a page asks the host to download.
 */
public interface IDownLoadFileInfo {
}
