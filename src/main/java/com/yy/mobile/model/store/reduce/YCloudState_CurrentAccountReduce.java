/*
 * Turns a current-account action into a YCloudState. A null action, or one that holds the same
 * account object as the state, returns the state untouched. Any other action yields a new state,
 * built from a copy of the old one with only the account replaced.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.YCloudState;
import com.yy.mobile.model.store.action.YCloudState_CurrentAccountAction;

/**
 * Applies YCloudState_CurrentAccountAction by replacing only the current account.
 */
public class YCloudState_CurrentAccountReduce implements Reducer<YCloudState, YCloudState_CurrentAccountAction> {

    @Override
    public Class<YCloudState_CurrentAccountAction> getActionClass() {
        return YCloudState_CurrentAccountAction.class;
    }

    @Override
    public YCloudState reduce(YCloudState_CurrentAccountAction action, YCloudState state) {
        // The == test compares references, so an account that is equal but a distinct object still
        // produces a new state.
        if (action == null || state.getCurrentAccount() == action.getCurrentAccount()) {
            return state;
        }
        return new YCloudState.Builder(state).setCurrentAccount(action.getCurrentAccount()).build();
    }
}
