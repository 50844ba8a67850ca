package com.yy.mobile.plugin.main.events;

/**
 * Posted on RxBus when a login attempt fails.
 */
public final class IAuthClient_onLoginFail_EventArgs {
}
