package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.model.store.YCloudStore;

/**
 * The app-wide entry for dispatching: an action goes to the host store and the cloud store, whose
 * middlewares serve requests and whose reducers apply state changes.
 */
public enum YYStore {

    INSTANCE;

    public void dispatch(Action action) {
        HostStore.INSTANCE.dispatch(action);
        YCloudStore.INSTANCE.dispatch(action);
    }
}
