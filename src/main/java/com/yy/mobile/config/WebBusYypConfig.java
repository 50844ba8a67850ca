/*
 * Describes the WebBusYypConfig entry under bss code mobyy-base. An empty WebBusYypConfigData is
 * the default, and WebBusYypConfig$Parser builds real values from raw data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class WebBusYypConfig extends BaseConfig<WebBusYypConfigData> {
    @Override
    protected WebBusYypConfigData defaultValue() {
        return new WebBusYypConfigData();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "WebBusYypConfig";
    }

    public DataParser<WebBusYypConfigData> dataParser() {
        return new WebBusYypConfig$Parser();
    }
}
