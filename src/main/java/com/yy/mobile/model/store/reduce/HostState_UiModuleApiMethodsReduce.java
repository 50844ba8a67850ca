/*
 * Store.reduce picks this reducer when the action is an instance of getActionClass and keeps
 * whatever state it returns.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_UiModuleApiMethodsAction;

/**
 * Applies HostState_UiModuleApiMethodsAction by replacing only that method map.
 */
public class HostState_UiModuleApiMethodsReduce implements Reducer<HostState, HostState_UiModuleApiMethodsAction> {

    @Override
    public Class<HostState_UiModuleApiMethodsAction> getActionClass() {
        return HostState_UiModuleApiMethodsAction.class;
    }

    @Override
    public HostState reduce(HostState_UiModuleApiMethodsAction action, HostState state) {
        // The class lock serializes these reductions across all stores, beyond the per-store lock
        // in Store.reduce.
        synchronized (HostState_UiModuleApiMethodsReduce.class) {
            // A null action or the very same map instance returns the old state object; an equal
            // but distinct map still builds a new state. state must not be null.
            if (action == null || state.getUiModuleApiMethods() == action.getUiModuleApiMethods()) {
                return state;
            }
            return new HostState.Builder(state).setUiModuleApiMethods(action.getUiModuleApiMethods()).build();
        }
    }
}
