/*
 * Middleware that merges newly added data-module API methods into the host store's map. It copies
 * the current map from HostStore into a Hashtable, overlays the action's entries, and emits one
 * state action carrying an ImmutableMap of the merged result; other action types and empty method
 * maps produce an empty Observable.
 */
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.action.AddDataModuleApiMethodAction;
import com.yy.mobile.model.collection.ImmutableMap;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.model.store.action.HostState_DataModuleApiMethodsAction;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import io.reactivex.Observable;

import java.util.Hashtable;
import java.util.Map;

public class AddDataModuleApiMethodMiddleware implements Middleware {

    @Override
    public boolean canHandlerAction(Action action) {
        return action instanceof AddDataModuleApiMethodAction;
    }

    @Override
    public Observable<? extends StateAction> process(Action action) {
        if (action != null && action instanceof AddDataModuleApiMethodAction) {
            // An empty method map would leave the state unchanged, so no state action is emitted
            // for it.
            if (!FP.empty(((AddDataModuleApiMethodAction) action).getApiMethod())) {
                Map<String, IApiModule.IApiMethod> iApiMethodMap = HostStore.INSTANCE.getState().getDataModuleApiMethods();
                Map<String, IApiModule.IApiMethod> apiMethodMapTmp;
                if (iApiMethodMap == null) {
                    // With no existing map the action's methods become the whole map; Hashtable
                    // throws NullPointerException on any null key or value.
                    apiMethodMapTmp = new Hashtable<>(((AddDataModuleApiMethodAction) action).getApiMethod());
                } else {
                    apiMethodMapTmp = new Hashtable<>(iApiMethodMap);
                    // putAll runs after the copy, so new entries replace existing ones with the
                    // same name: existing {a:A1, b:B} plus action {a:A2} gives {a:A2, b:B}.
                    apiMethodMapTmp.putAll(((AddDataModuleApiMethodAction) action).getApiMethod());
                }
                // HostStore is only read here; the emitted action carries the whole merged map,
                // not just the new entries.
                return Observable.just(new HostState_DataModuleApiMethodsAction(new ImmutableMap<>(apiMethodMapTmp)));
            }
        }
        return Observable.empty();
    }
}
