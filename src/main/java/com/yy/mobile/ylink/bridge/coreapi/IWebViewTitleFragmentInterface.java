package com.yy.mobile.ylink.bridge.coreapi;

/**
 * The methods of a host web fragment with a title bar.
 */
public interface IWebViewTitleFragmentInterface {
}
