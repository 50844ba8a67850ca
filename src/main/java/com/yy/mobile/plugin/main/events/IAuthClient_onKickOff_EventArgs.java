package com.yy.mobile.plugin.main.events;

/**
 * Posted on RxBus when the server kicks the account off, with its reason text and code.
 */
public final class IAuthClient_onKickOff_EventArgs {

    private final String mStrReason;
    private final int mUReason;

    public IAuthClient_onKickOff_EventArgs(String strReason, int uReason) {
        mStrReason = strReason;
        mUReason = uReason;
    }

    public String getStrReason() {
        return mStrReason;
    }

    public int getUReason() {
        return mUReason;
    }
}
