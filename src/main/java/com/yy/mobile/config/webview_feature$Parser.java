/*
 * Builds a WebviewFeatureConfig from the webview_feature value by reading its
 * isUsedLowMemoryFeature field and passing it to parse. A missing key or bad JSON leaves the
 * default of 1.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class webview_feature$Parser implements DataParser<WebviewFeatureConfig> {
    @Override
    public WebviewFeatureConfig parse(Map<String, String> data) {
        Publess.gson();
        WebviewFeatureConfig ret = new WebviewFeatureConfig();
        String json = data.get("webview_feature");
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
                String str = jo.getString("isUsedLowMemoryFeature");
                // The text must be a decimal integer; for example, "0" sets the flag to 0.
                // NumberFormatException is not caught here.
                int val = Integer.valueOf(str);
                ret.parse(val);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return ret;
    }
}
