/*
 * Wraps one untyped Object, so readers must cast it to whatever type the sender stored.
 */
package com.yy.mobile.plugin.main.events;

public final class ISharpTabsClient_onSharpInfos_EventArgs {

    private final Object mInfo;

    public ISharpTabsClient_onSharpInfos_EventArgs(Object info){
        mInfo = info;
    }

    public Object getInfo() {
        return mInfo;
    }
}
