/*
 * Holds a URL that is fixed at construction, plus a public history flag that starts false and can
 * be set after the object is built.
 */
package com.yy.mobile.plugin.main.events;

public final class IMobileLiveClient_onOpenWebPopWindow_EventArgs {

    private final String mUrl;

    //是否跳转到列表过来的历史页面
    public boolean isGoHistory = false;

    public IMobileLiveClient_onOpenWebPopWindow_EventArgs(String url){
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
