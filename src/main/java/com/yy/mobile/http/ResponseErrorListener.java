package com.yy.mobile.http;

/**
 * Receives the error of a request that failed.
 */
public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
