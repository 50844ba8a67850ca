// Stand-in for the sniper SDK (outside code): a module's map from core interface to Darts entry.
package com.yy.android.sniper.api.darts;

import java.util.Map;

public interface DartsFactory {
    Map<Class, Darts> getDartsMap();

    String getDartsFactoryName();
}
