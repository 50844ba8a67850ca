/*
 * Applies a HostState_CurrentAccountAction: a null action or an unchanged current account returns
 * the input state, otherwise a new state is built from a copy of it.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;

public class HostState_CurrentAccountReduce implements Reducer<HostState, HostState_CurrentAccountAction> {

    @Override
    public Class<HostState_CurrentAccountAction> getActionClass() {
        return HostState_CurrentAccountAction.class;
    }

    @Override
    public HostState reduce(HostState_CurrentAccountAction action, HostState state) {
        synchronized (HostState_CurrentAccountReduce.class) {
            if (action == null) {
                return state;
            }

            // Both sides null counts as unchanged, so setting null when the current account is
            // already null builds no new state.
            if (state.getCurrentAccount() == action.getCurrentAccount()) {
                return state;
            }

            HostState.Builder builder = new HostState.Builder(state);
            builder.setCurrentAccount(action.getCurrentAccount());
            return builder.build();
        }
    }

}
