/*
 * Operations a host implements for the web view layer: five take a raw JSONObject, one an
 * IDownLoadFileInfo, one a Boolean and one no argument, so reading the JSON is left to each
 * implementer.
 */
package com.yy.mobile.ui.webview.delegate;

import org.json.JSONObject;

public interface UIDelegate {

    void delegateProgress(JSONObject jsonObject);

    void delegateLoginDialog(JSONObject jsonObject);

    void delegateToast(JSONObject jsonObject);

    void delegateSetWebHeight(JSONObject jsonObject);

    void delegatePlayAnim(JSONObject jsonObject);

    void delegateDownLoadFile(IDownLoadFileInfo info);

    void delegateRefreshEable(Boolean enable);

    void delegateCloseWebDialog();

}
