// Stand-in for the sniper SDK (outside code): resolves a core interface through every DartsFactory
// that META-INF/services lists (the module's own and the host's).
package com.yy.android.sniper.api.darts;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class DartsApi {

    private static List<DartsFactory> sFactories;

    private static synchronized List<DartsFactory> factories() {
        if (sFactories == null) {
            List<DartsFactory> found = new ArrayList<>();
            for (DartsFactory factory : ServiceLoader.load(DartsFactory.class, DartsApi.class.getClassLoader())) {
                found.add(factory);
            }
            sFactories = found;
        }
        return sFactories;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDartsNullable(Class<T> cls) {
        for (DartsFactory factory : factories()) {
            Darts darts = factory.getDartsMap().get(cls);
            if (darts != null) {
                return (T) darts.getImpl();
            }
        }
        return null;
    }
}
