package com.yy.mobile.model;

/**
 * Something dispatched to a store: a middleware may handle it, and a StateAction is reduced into
 * the store's state.
 */
public interface Action {

    String getActionTypeName();
}
