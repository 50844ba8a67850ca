package com.yy.mobile.model.store;

import com.yy.mobile.model.middleware.AddDataModuleApiMethodMiddleware;

/**
 * The host's store: its HostState, reduced by HostState's reducers.
 */
public final class HostStore extends Store<HostState> {

    public static final HostStore INSTANCE = new HostStore();

    private HostStore() {
        super(new HostState.Builder().build(), HostState.getReduceList(), new AddDataModuleApiMethodMiddleware());
    }
}
