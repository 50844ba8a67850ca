// Stand-in for the config-center SDK (outside code): a plug-in's table from data class to config.
package com.example.configcenter;

import java.util.Map;

public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> configs);
}
