package com.yy.mobile.model.store;

import com.yy.mobile.model.middleware.UpdatePresenceMiddleware;

/**
 * The cloud SDK's store: its YCloudState, reduced by YCloudState's reducers.
 */
public final class YCloudStore extends Store<YCloudState> {

    public static final YCloudStore INSTANCE = new YCloudStore();

    private YCloudStore() {
        super(new YCloudState.Builder().build(), YCloudState.getReduceList(), new UpdatePresenceMiddleware());
    }
}
