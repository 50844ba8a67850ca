/*
 * Reduces a HostState_LastLogoutAccountAction: a null action or an identical account reference
 * returns the given state, any other value goes through HostState.Builder into a new state.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_LastLogoutAccountAction;

public class HostState_LastLogoutAccountReduce implements Reducer<HostState, HostState_LastLogoutAccountAction> {

    @Override
    public Class<HostState_LastLogoutAccountAction> getActionClass() {
        return HostState_LastLogoutAccountAction.class;
    }

    @Override
    public HostState reduce(HostState_LastLogoutAccountAction action, HostState state) {
        // The lock is per reducer class, so it orders calls to this reducer only, not calls to the
        // other HostState reducers.
        synchronized (HostState_LastLogoutAccountReduce.class) {
            if (action == null) {
                return state;
            }

            if (state.getLastLogoutAccount() == action.getLastLogoutAccount()) {
                return state;
            }

            HostState.Builder builder = new HostState.Builder(state);
            builder.setLastLogoutAccount(action.getLastLogoutAccount());
            return builder.build();
        }
    }

}
