/*
 * Ties the webview_feature entry in bss code mobyy-business to WebviewFeatureConfig. A fresh
 * default object and webview_feature$Parser handle decoding of raw data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class webview_feature extends BaseConfig<WebviewFeatureConfig> {
    @Override
    protected WebviewFeatureConfig defaultValue() {
        return new WebviewFeatureConfig();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "webview_feature";
    }

    public DataParser<WebviewFeatureConfig> dataParser() {
        return new webview_feature$Parser();
    }

}
