package com.yy.mobile.http;

/**
 * Why a request failed: the server's answer when it gave an error status (responseData), otherwise
 * null and the cause.
 */
public class RequestError extends Exception {

    public final ResponseData responseData;

    public RequestError(ResponseData responseData) {
        super("HTTP status " + responseData.statusCode);
        this.responseData = responseData;
    }

    public RequestError(Throwable cause) {
        super(cause.toString(), cause);
        this.responseData = null;
    }
}
