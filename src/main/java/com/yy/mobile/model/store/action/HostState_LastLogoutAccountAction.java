/*
 * Holds the last-logout account for HostState_LastLogoutAccountReduce, which rebuilds state around
 * it unless the state already holds that exact reference.
 */
package com.yy.mobile.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.StateAction;

public class HostState_LastLogoutAccountAction implements StateAction {

    private static final String TAG = "HostState_LastLogoutAccountAction";

    private final Account mLastLogoutAccount;

    public HostState_LastLogoutAccountAction(Account lastLogoutAccount) {
        mLastLogoutAccount = lastLogoutAccount;
    }

    public Account getLastLogoutAccount() {
        if (mLastLogoutAccount == null) {
            Log.d(TAG, "getLastLogoutAccount will return null.");
        }

        return mLastLogoutAccount;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.model.store.action.HostState_LastLogoutAccountAction";
    }
}
