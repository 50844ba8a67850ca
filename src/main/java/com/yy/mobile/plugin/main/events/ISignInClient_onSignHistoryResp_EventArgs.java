/*
 * Bundles a sign-history answer for bus subscribers: a success flag, the response info and a map
 * of extra string fields. All three are set once in the constructor and returned unchanged by the
 * getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.signin.info.SignHistoryRespInfo;

import java.util.Map;

/**
 * Posted on RxBus with the answer to ILivePluginCore.reqSignHistory: the result, the month's
 * history and extra fields.
 */
public final class ISignInClient_onSignHistoryResp_EventArgs {

    private final boolean mResult;
    private final SignHistoryRespInfo mResp;
    private final Map<String, String> mExtendInfo;

    public ISignInClient_onSignHistoryResp_EventArgs(boolean result, SignHistoryRespInfo resp,
                                                     Map<String, String> extendInfo) {
        mResult = result;
        mResp = resp;
        mExtendInfo = extendInfo;
    }

    public boolean getResult() {
        return mResult;
    }

    public SignHistoryRespInfo getResp() {
        return mResp;
    }

    /**
     * The map is returned exactly as it was passed in, so changes made by the poster or by any
     * subscriber are visible to all.
     */
    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
