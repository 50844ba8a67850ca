package com.yy.mobile.event.exp;

/**
 * The host's account checks.
 */
public interface ILoginApi {

    /**
     * Whether the signed-in user may speak or change their profile; with showTip, a refusal tells the
     * user why.
     */
    boolean hasSpeakOrModifyInfoAuth(boolean showTip);
}
