/*
 * Folds a HostState_LoginModelAction into state, yielding the input state when the action is null
 * or carries the same model object, else a rebuilt state.
 */
package com.yy.mobile.model.store.reduce;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.model.store.action.HostState_LoginModelAction;

public class HostState_LoginModelReduce implements Reducer<HostState, HostState_LoginModelAction> {

    @Override
    public Class<HostState_LoginModelAction> getActionClass() {
        return HostState_LoginModelAction.class;
    }

    @Override
    public HostState reduce(HostState_LoginModelAction action, HostState state) {
        synchronized (HostState_LoginModelReduce.class) {
            if (action == null) {
                return state;
            }

            if (state.getLoginModel() == action.getLoginModel()) {
                return state;
            }

            HostState.Builder builder = new HostState.Builder(state);
            // A null model from the action is written as it is, since only reference equality was
            // checked above.
            builder.setLoginModel(action.getLoginModel());
            return builder.build();
        }
    }

}
