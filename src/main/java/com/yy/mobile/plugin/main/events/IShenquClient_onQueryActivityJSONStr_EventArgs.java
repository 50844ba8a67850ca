/*
 * Wraps a JSON string as unparsed text; readers of getJsonStr must parse it themselves.
 */
package com.yy.mobile.plugin.main.events;

public final class IShenquClient_onQueryActivityJSONStr_EventArgs {

    private final String mJsonStr;

    public IShenquClient_onQueryActivityJSONStr_EventArgs(String jsonStr){
        mJsonStr = jsonStr;
    }

    public String getJsonStr() {
        return mJsonStr;
    }
}
