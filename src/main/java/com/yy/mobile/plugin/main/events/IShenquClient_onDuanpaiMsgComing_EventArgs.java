/*
 * Pairs an int result with a string-to-string extension map. The map is kept by reference, so
 * entries its owner later adds or removes stay visible here.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public final class IShenquClient_onDuanpaiMsgComing_EventArgs {

    private final int mResult;
    private final Map<String,String> mExtendInfo;

    public IShenquClient_onDuanpaiMsgComing_EventArgs(int result, Map<String,String> extendInfo){
        mResult = result;
        mExtendInfo = extendInfo;
    }

    public int getResult() {
        return mResult;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
