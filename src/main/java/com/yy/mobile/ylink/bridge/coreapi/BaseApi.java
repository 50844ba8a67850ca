package com.yy.mobile.ylink.bridge.coreapi;

/**
 * The base of the APIs that the host hands to the plug-in through CoreApiManager.
 */
public abstract class BaseApi {
}
