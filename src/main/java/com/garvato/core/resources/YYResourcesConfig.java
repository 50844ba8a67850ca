/*
 * Defines a config-center entry named YYResourcesConfig under business code mobyy-base, with an
 * empty YYResourcesConfigData as default and YYResourcesConfig$Parser to read it.
 */
package com.garvato.core.resources;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class YYResourcesConfig extends BaseConfig<YYResourcesConfigData> {

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "YYResourcesConfig";
    }

    @Override
    protected YYResourcesConfigData defaultValue() {
        return new YYResourcesConfigData();
    }

    public DataParser<YYResourcesConfigData> dataParser() {
        return new YYResourcesConfig$Parser();
    }

}
