/*
 * Adds a WebBusYypConfig to the shared registry, keyed by WebBusYypConfigData's class. put
 * replaces any earlier entry for that key.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class WebBusYypConfigData$$Initializer implements PluginInitialization {
    public void loadInto(Map<Class<?>, BaseConfig<?>> rootMap) {
        rootMap.put(WebBusYypConfigData.class, new WebBusYypConfig());
    }
}
