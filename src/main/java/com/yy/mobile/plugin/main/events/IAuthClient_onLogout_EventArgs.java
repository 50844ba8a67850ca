package com.yy.mobile.plugin.main.events;

/**
 * Posted on RxBus when the user logs out.
 */
public final class IAuthClient_onLogout_EventArgs {
}
