/*
 * Applies a HostState_AccountsAction to a state, returning the same state object when nothing
 * changes and a builder-made copy otherwise.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_AccountsAction;

public class HostState_AccountsReduce implements Reducer<HostState, HostState_AccountsAction> {

    @Override
    public Class<HostState_AccountsAction> getActionClass() {
        return HostState_AccountsAction.class;
    }

    @Override
    public HostState reduce(HostState_AccountsAction action, HostState state) {
        // Locking on the class object serialises every call to this reducer, across all its
        // instances.
        synchronized (HostState_AccountsReduce.class) {
            if (action == null) {
                return state;
            }

            // Identity, not equals, decides here: an equal but distinct list still yields a new
            // state.
            if (state.getAccounts() == action.getAccounts()) {
                return state;
            }

            HostState.Builder builder = new HostState.Builder(state);
            builder.setAccounts(action.getAccounts());
            return builder.build();
        }
    }

}
