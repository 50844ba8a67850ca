package com.yy.mobile.model.store;

/**
 * The base of a store's immutable state; a Builder makes each new state.
 */
public abstract class State {

    protected State(Builder builder) {
    }

    public abstract static class Builder<S extends State> {

        public abstract S build();
    }
}
