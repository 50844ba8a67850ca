/*
 * Reduces a HostState_LastLoginAccountAction into state, holding a class-wide lock for the whole
 * step and skipping the rebuild when the stored account is already that object.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_LastLoginAccountAction;

public class HostState_LastLoginAccountReduce implements Reducer<HostState, HostState_LastLoginAccountAction> {

    @Override
    public Class<HostState_LastLoginAccountAction> getActionClass() {
        return HostState_LastLoginAccountAction.class;
    }

    @Override
    public HostState reduce(HostState_LastLoginAccountAction action, HostState state) {
        synchronized (HostState_LastLoginAccountReduce.class) {
            if (action == null) {
                return state;
            }

            // Reference comparison: with stored A and action A the input state is returned; with a
            // different Account instance, even one with equal contents, a new state is built.
            if (state.getLastLoginAccount() == action.getLastLoginAccount()) {
                return state;
            }

            HostState.Builder builder = new HostState.Builder(state);
            builder.setLastLoginAccount(action.getLastLoginAccount());
            return builder.build();
        }
    }

}
