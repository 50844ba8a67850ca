/*
 * Wraps one account list in an action object; HostState_AccountsReduce reads it through
 * getAccounts and swaps it into state when the reference differs.
 */
package com.yy.mobile.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.collection.ImmutableList;

public class HostState_AccountsAction implements StateAction {

    private static final String TAG = "HostState_AccountsAction";

    private final ImmutableList<Account> mAccounts;

    public HostState_AccountsAction(ImmutableList<Account> accounts) {
        mAccounts = accounts;
    }

    public ImmutableList<Account> getAccounts() {
        // Null is only logged, not rejected, so the reducer can store a null list.
        if (mAccounts == null) {
            Log.d(TAG, "getAccounts will return null.");
        }

        return mAccounts;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.model.store.action.HostState_AccountsAction";
    }
}
