package com.yy.mobile.plugin.main.events;

/**
 * Posted on PluginBus by the shake core; it carries no data.
 */
public final class IShakeClient_onShakeCountEvent_EventArgs {
}
