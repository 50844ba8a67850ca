/*
 * Holds the last-login account for HostState_LastLoginAccountReduce, which copies it into a new
 * state only when it is not the same object already stored.
 */
package com.yy.mobile.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.StateAction;

public class HostState_LastLoginAccountAction implements StateAction {

    private static final String TAG = "HostState_LastLoginAccountAction";

    private final Account mLastLoginAccount;

    public HostState_LastLoginAccountAction(Account lastLoginAccount) {
        mLastLoginAccount = lastLoginAccount;
    }

    public Account getLastLoginAccount() {
        // Null passes through after the log line, and the reducer treats it as a value to store.
        if (mLastLoginAccount == null) {
            Log.d(TAG, "getLastLoginAccount will return null.");
        }

        return mLastLoginAccount;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.model.store.action.HostState_LastLoginAccountAction";
    }
}
