/*
 * Holds the WebBusYypConfig value. The annotations carry the same name, bss code and property key
 * that WebBusYypConfig and its parser use.
 */
package com.yy.mobile.config;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@BssConfig(name = "WebBusYypConfig", bssCode = "mobyy-base")
public class WebBusYypConfigData {
    /**
     * The default empty map cannot be modified, so callers must assign a new map rather than add
     * entries.
     */
    @BssValue(property = "universal_json_support_type")
    public Map<String, List<String>> mapConfig = Collections.emptyMap();

    @Override
    public String toString() {
        return "WebBusYypConfigData{" +
                "mapConfig=" + mapConfig +
                '}';
    }
}
