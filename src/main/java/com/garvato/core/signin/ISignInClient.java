/*
 * Declares five string constants naming sign-in callbacks; the interface has no methods, so
 * implementers only inherit these names.
 */
package com.garvato.core.signin;

public interface ISignInClient {

    public static final String ON_SIGNED_IN = "onSignedIn";
    public static final String ON_CHECKED_SIGNED = "onCheckSigned";
    public static final String ON_CHECKED_FUNC = "onCheckFunction";
    public static final String NO_SIGN_HISTORY = "onSignHistoryResp";
    public static final String NO_SIGN_DETAILS_TODAY = "onSignDetailsTodyResp";
}
