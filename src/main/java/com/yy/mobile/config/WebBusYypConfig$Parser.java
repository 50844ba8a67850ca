/*
 * Decodes the universal_json_support_type value, a JSON object whose values are string arrays,
 * into WebBusYypConfigData.mapConfig. Without that key, the field keeps its empty default map.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class WebBusYypConfig$Parser implements DataParser<WebBusYypConfigData> {
    @Override
    public WebBusYypConfigData parse(Map<String, String> data) {
        Gson gson = Publess.gson();
        WebBusYypConfigData ret = new WebBusYypConfigData();
        String json = data.get("universal_json_support_type");
        if (json != null) {
            // No exception is caught here, so malformed JSON reaches the caller. For example,
            // {"h5":["a","b"]} yields one entry mapping h5 to a two-element list.
            Map<String, List<String>> mapConfig = gson.fromJson(json, new TypeToken<Map<String, List<String>>>() {
            }.getType());
            ret.mapConfig = mapConfig;
        }
        return ret;
    }
}
