package com.yy.mobile.http;

/**
 * The server did not connect or answer within the retry policy's time.
 */
public class TimeoutError extends RequestError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
