package com.yy.mobile.model;

/**
 * A request dispatched to the stores for the middleware that serves it; T is the kind of answer.
 */
public interface ReqAction<T> extends Action {

    @Override
    default String getActionTypeName() {
        return getClass().getName();
    }
}
