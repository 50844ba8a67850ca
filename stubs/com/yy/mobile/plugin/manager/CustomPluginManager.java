// Stand-in for the host's plug-in manager (part of the program that loads this plug-in): it activates a
// plug-in by id when the host holds that plug-in's package, and downloads nothing.
package com.yy.mobile.plugin.manager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;

public enum CustomPluginManager {
    INSTANCE;

    private final Set<String> mInstalled = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> mActive = Collections.synchronizedSet(new HashSet<String>());

    /** The host receives a plug-in's package, which it can then activate. */
    public void installPlugin(String pluginId) {
        mInstalled.add(pluginId);
    }

    public boolean isPluginActive(String pluginId) {
        return mActive.contains(pluginId);
    }

    /** Emits whether the plug-in is active afterwards; the mode (how to fetch it) has no use here. */
    public Observable<Boolean> activePlugin(final String pluginId, int mode) {
        return Observable.fromCallable(() -> {
            if (mInstalled.contains(pluginId)) {
                mActive.add(pluginId);
            }
            return mActive.contains(pluginId);
        });
    }
}
