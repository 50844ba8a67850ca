/*
 * Wraps the account to become current; HostState_CurrentAccountReduce reads getCurrentAccount and
 * puts it into a rebuilt state when it is a different reference.
 */
package com.yy.mobile.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.StateAction;

public class HostState_CurrentAccountAction implements StateAction {

    private static final String TAG = "HostState_CurrentAccountAction";

    private final Account mCurrentAccount;

    public HostState_CurrentAccountAction(Account currentAccount) {
        mCurrentAccount = currentAccount;
    }

    public Account getCurrentAccount() {
        // The logged null still flows on, so a dispatched action can set the state's current
        // account to null.
        if (mCurrentAccount == null) {
            Log.d(TAG, "getCurrentAccount will return null.");
        }

        return mCurrentAccount;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.model.store.action.HostState_CurrentAccountAction";
    }
}
