/*
 * A StateAction that YCloudState's reducer picks up by class; the account, possibly null, is held
 * by reference without a copy.
 */
package com.yy.mobile.model.store.action;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.StateAction;

/**
 * Carries the account that YCloudState_CurrentAccountReduce stores as current.
 */
public class YCloudState_CurrentAccountAction implements StateAction {

    private final Account mCurrentAccount;

    public YCloudState_CurrentAccountAction(Account currentAccount) {
        mCurrentAccount = currentAccount;
    }

    public Account getCurrentAccount() {
        return mCurrentAccount;
    }

    @Override
    public String getActionTypeName() {
        // A fixed literal, which is what the store logs if a middleware fails on this action.
        return "com.yy.mobile.model.store.action.YCloudState_CurrentAccountAction";
    }
}
