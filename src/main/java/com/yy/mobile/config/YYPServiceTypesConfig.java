/*
 * Declares the YYPServiceTypesConfig entry under bss code mobyy-base. An empty
 * YYPServiceTypesConfigData is its default, and YYPServiceTypesConfig$Parser decodes the raw data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class YYPServiceTypesConfig extends BaseConfig<YYPServiceTypesConfigData> {

    @Override
    protected YYPServiceTypesConfigData defaultValue() {
        return new YYPServiceTypesConfigData();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "YYPServiceTypesConfig";
    }

    public DataParser<YYPServiceTypesConfigData> dataParser() {
        return new YYPServiceTypesConfig$Parser();
    }
}
