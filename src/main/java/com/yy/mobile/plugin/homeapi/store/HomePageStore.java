package com.yy.mobile.plugin.homeapi.store;

import com.yy.mobile.model.store.Store;

import java.util.Collections;

/**
 * The home page's store: its HomePageState, which the home plug-in fills when it starts.
 */
public final class HomePageStore extends Store<HomePageState> {

    public static final HomePageStore INSTANCE = new HomePageStore();

    private HomePageStore() {
        super(new HomePageState.Builder(null).build(),
                Collections.singletonList(new HomePageState_MainActivityClassReduce()));
    }
}
