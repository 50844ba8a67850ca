package com.yy.mobile.model;

/**
 * An action that a store's reducers apply to its state.
 */
public interface StateAction extends Action {
}
