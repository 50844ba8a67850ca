package com.yy.mobile.ui.common;

/**
 * A screen that can answer the JS bridge's web calls.
 */
public interface IJsSupportWebApi {
}
