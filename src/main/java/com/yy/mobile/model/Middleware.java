package com.yy.mobile.model;

import io.reactivex.Observable;

/**
 * Turns an action it can handle into the StateActions that the store then reduces.
 */
public interface Middleware {

    boolean canHandlerAction(Action action);

    Observable<? extends StateAction> process(Action action);
}
