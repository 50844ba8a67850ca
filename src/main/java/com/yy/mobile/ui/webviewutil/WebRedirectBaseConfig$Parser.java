/*
 * Config-center parser that reads Web_Redirect_Config from the map and, when the key is present,
 * hands its JSON text to WebRedirectData.parse; without the key it returns an untouched bean.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

public class WebRedirectBaseConfig$Parser implements DataParser<WebRedirectData> {
    @Override
    public WebRedirectData parse(Map<String, String> config) {
        Publess.gson();
        WebRedirectData bean = new WebRedirectData();
        String jsonString = config.get("Web_Redirect_Config");
        if (null != jsonString) {
            bean.parse(jsonString);
        }
        return bean;
    }
}
