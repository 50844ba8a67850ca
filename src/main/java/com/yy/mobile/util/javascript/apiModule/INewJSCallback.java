package com.yy.mobile.util.javascript.apiModule;

/**
 * A web page callback that takes its answer as the raw string, unparsed.
 */
public interface INewJSCallback extends IApiModule.IJSCallback {

    void invokeCallbackWithoutJsonParse(String result);
}
