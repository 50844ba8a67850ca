package com.yy.mobile.util.javascript.apiModule;

/**
 * A group of methods that a web page may call by name.
 */
public interface IApiModule {

    /**
     * One method a web page may call, registered under its name.
     */
    interface IApiMethod {
    }

    /**
     * The web page's callback for an answer.
     */
    interface IJSCallback {
    }
}
