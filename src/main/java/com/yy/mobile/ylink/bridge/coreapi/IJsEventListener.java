package com.yy.mobile.ylink.bridge.coreapi;

/**
 * Listener of a web page's JS events (older API).
 */
public interface IJsEventListener {
}
