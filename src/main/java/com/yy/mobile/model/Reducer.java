package com.yy.mobile.model;

/**
 * Applies one kind of StateAction to a state S and returns the new state.
 */
public interface Reducer<S, A extends StateAction> {

    Class<A> getActionClass();

    S reduce(A action, S state);
}
