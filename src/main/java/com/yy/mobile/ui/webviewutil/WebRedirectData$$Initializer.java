package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class WebRedirectData$$Initializer implements PluginInitialization {
    /**
     * Keys the config by the data class, so lookups by WebRedirectData resolve to
     * WebRedirectBaseConfig.
     */
    public void loadInto(Map<Class<?>, BaseConfig<?>> rootMap) {
        rootMap.put(WebRedirectData.class, new WebRedirectBaseConfig());
    }
}
