/*
 * Registers a webview_feature instance as the config source for WebviewFeatureConfig in the shared
 * class-keyed registry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class WebviewFeatureConfig$$Initializer implements PluginInitialization {
    public void loadInto(Map<Class<?>,BaseConfig<?>> rootMap) {
        rootMap.put(WebviewFeatureConfig.class,new webview_feature());
    }
}
