/*
 * Being a StateAction, Store.dispatch reduces it after offering it to middlewares. The map is held
 * as given, and the reducer compares it by reference, so dispatching the host state's own map
 * instance changes nothing.
 */
package com.yy.mobile.model.store.action;

import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.collection.ImmutableMap;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * Carries the method map that HostState_UiModuleApiMethodsReduce writes into the host state.
 */
public class HostState_UiModuleApiMethodsAction implements StateAction {

    private final ImmutableMap<String, IApiModule.IApiMethod> mUiModuleApiMethods;

    public HostState_UiModuleApiMethodsAction(ImmutableMap<String, IApiModule.IApiMethod> methods) {
        mUiModuleApiMethods = methods;
    }

    public ImmutableMap<String, IApiModule.IApiMethod> getUiModuleApiMethods() {
        return mUiModuleApiMethods;
    }

    @Override
    public String getActionTypeName() {
        // A fixed literal, which is what the store logs if a middleware fails on this action.
        return "com.yy.mobile.model.store.action.HostState_UiModuleApiMethodsAction";
    }
}
