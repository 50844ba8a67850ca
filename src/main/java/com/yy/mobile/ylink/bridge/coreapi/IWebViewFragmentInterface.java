package com.yy.mobile.ylink.bridge.coreapi;

/**
 * The settings that a host web fragment takes from its owner.
 */
public interface IWebViewFragmentInterface {

    void setEnablePullRefresh(boolean enable);

    void setWebViewEventLister(IWebViewEventListener listener);
}
