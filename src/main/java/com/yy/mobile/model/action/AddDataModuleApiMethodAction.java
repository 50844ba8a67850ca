/*
 * A plain Action rather than a StateAction, so Store.dispatch offers it to middlewares but never
 * to reducers; the map is kept as passed, without a copy.
 */
package com.yy.mobile.model.action;

import com.yy.mobile.model.Action;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;

/**
 * Asks AddDataModuleApiMethodMiddleware to add these methods to the host's data-module methods.
 */
public class AddDataModuleApiMethodAction implements Action {

    private final Map<String, IApiModule.IApiMethod> mApiMethod;

    public AddDataModuleApiMethodAction(Map<String, IApiModule.IApiMethod> apiMethod) {
        mApiMethod = apiMethod;
    }

    public Map<String, IApiModule.IApiMethod> getApiMethod() {
        return mApiMethod;
    }

    @Override
    public String getActionTypeName() {
        // A fixed literal rather than getClass(), so the name the store logs stays the same
        // whatever the runtime class.
        return "com.yy.mobile.model.action.AddDataModuleApiMethodAction";
    }
}
