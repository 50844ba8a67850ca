package com.garvato.core;

/**
 * The error that a core reports with a failed query.
 */
public class CoreError {

    public final String message;
    public final Throwable throwable;

    public CoreError(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }
}
