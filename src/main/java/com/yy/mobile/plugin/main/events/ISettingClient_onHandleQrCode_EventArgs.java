/*
 * Carries a map from string keys to Gson JSON elements plus an Exception; both are stored as given
 * and read through getters.
 */
package com.yy.mobile.plugin.main.events;

import com.google.gson.JsonElement;

import java.util.Map;

public final class ISettingClient_onHandleQrCode_EventArgs {
    private final Map<String, JsonElement> mEntryMap;
    /**
     * Nothing here requires that exactly one of the map or the exception is set.
     */
    private final Exception mE;


    public ISettingClient_onHandleQrCode_EventArgs(Map<String, JsonElement> entryMap, Exception e){
        mEntryMap = entryMap;
        mE = e;
    }

    public Map<String, JsonElement> getEntryMap() {
        return mEntryMap;
    }

    public Exception getE() {
        return mE;
    }
}
