/*
 * A config-center entry read under a fixed business code and name; defaultValue supplies an empty
 * PushAlertData, and a PushAlertConf$Parser instance parses the raw data.
 */
package com.yy.mobile.model.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class PushAlertConf extends BaseConfig<PushAlertData> {

    @Override
    protected PushAlertData defaultValue() {
        return new PushAlertData();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "PushAlertConf";
    }

    public DataParser<PushAlertData> dataParser() {
        return new PushAlertConf$Parser();
    }
}
