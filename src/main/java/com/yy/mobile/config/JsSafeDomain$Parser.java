/*
 * Turns the raw data for the JsBridgeDomain entry into a JsSafeDomainConfig. When the key is
 * absent or its JSON fails to parse, it returns a fresh default object.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsSafeDomain$Parser implements DataParser<JsSafeDomainConfig> {
    @Override
    public JsSafeDomainConfig parse(Map<String, String> data) {
        Gson gson = Publess.gson();
        JsSafeDomainConfig ret = new JsSafeDomainConfig();
        String json = data.get("JsBridgeDomain");
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
                // The domain value is itself JSON text for a string array, so Gson parses it a
                // second time. Only the two exception types below are caught; others reach the
                // caller.
                json = jo.getString("domain");
                List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                ret.parse(list);
            } catch (JSONException e) {
                Publess.logger().e(e);
            } catch (JsonSyntaxException e) {
                Publess.logger().e(e);
            }
        }
        return ret;
    }
}
