package com.yy.mobile.plugin.ycloud;

import com.yy.mobile.RxBus;

/**
 * The plug-ins' own bus, kept apart from RxBus.getDefault() but with the same contract.
 */
public class PluginBus {

    public static final PluginBus INSTANCE = new PluginBus();

    private final RxBus mBus = new RxBus();

    public RxBus get() {
        return mBus;
    }
}
