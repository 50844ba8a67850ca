package com.yy.mobile.http;

/**
 * Receives the answer of a request that succeeded.
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}
