package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry named WebRedirectBaseConfig under bss code mobyy-base. Its parser reads
 * Web_Redirect_Config into WebConfig's black list.
 */
public class WebRedirectBaseConfig extends BaseConfig<WebRedirectData> {

    @Override
    protected WebRedirectData defaultValue() {
        return new WebRedirectData();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return WebRedirectData.TAG;
    }

    public DataParser<WebRedirectData> dataParser() {
        return new WebRedirectBaseConfig$Parser();
    }
}
