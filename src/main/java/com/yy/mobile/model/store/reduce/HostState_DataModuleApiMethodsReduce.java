/*
 * Store.reduce picks this reducer when the action is an instance of getActionClass and keeps
 * whatever state it returns.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_DataModuleApiMethodsAction;

/**
 * Applies HostState_DataModuleApiMethodsAction by replacing only that method map.
 */
public class HostState_DataModuleApiMethodsReduce implements Reducer<HostState, HostState_DataModuleApiMethodsAction> {

    @Override
    public Class<HostState_DataModuleApiMethodsAction> getActionClass() {
        return HostState_DataModuleApiMethodsAction.class;
    }

    @Override
    public HostState reduce(HostState_DataModuleApiMethodsAction action, HostState state) {
        // The class lock serializes these reductions across all stores, beyond the per-store lock
        // in Store.reduce.
        synchronized (HostState_DataModuleApiMethodsReduce.class) {
            // A null action or the very same map instance returns the old state object; an equal
            // but distinct map still builds a new state. state must not be null.
            if (action == null || state.getDataModuleApiMethods() == action.getDataModuleApiMethods()) {
                return state;
            }
            return new HostState.Builder(state).setDataModuleApiMethods(action.getDataModuleApiMethods()).build();
        }
    }
}
