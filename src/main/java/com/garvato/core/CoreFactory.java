package com.garvato.core;

import com.yy.android.sniper.api.darts.DartsApi;

/**
 * Looks a core up by its interface; null when no module registers it.
 */
public class CoreFactory {

    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getDartsNullable(cls);
    }
}
