/*
 * Reads the universal_yyp_support_type value twice, pulling its extends and list fields into
 * YYPServiceTypesConfigData. Each field is decoded in its own try block, so a failure in one still
 * lets the other be set.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YYPServiceTypesConfig$Parser implements DataParser<YYPServiceTypesConfigData> {
    @Override
    public YYPServiceTypesConfigData parse(Map<String, String> data) {
        Gson gson = Publess.gson();
        YYPServiceTypesConfigData ret = new YYPServiceTypesConfigData();
        String json = data.get("universal_yyp_support_type");
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
                // Both fields hold JSON text that Gson decodes again. For example, extends text
                // {"a":"b"} gives an ext map with one entry, a to b.
                json = jo.getString("extends");
                Map<String, String> map = gson.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
                ret.setExt( map);
            } catch (JSONException | JsonSyntaxException e) {
                Publess.logger().e(e);
            }
        }
        json = data.get("universal_yyp_support_type");
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
                json = jo.getString("list");
                // Here each value becomes a string array, so list text {"x":["y","z"]} maps x to a
                // two-element array.
                Map<String, String[]> map = gson.fromJson(json, new TypeToken<Map<String, String[]>>() {}.getType());
                ret.setProtocolList(map);
            } catch (JSONException | JsonSyntaxException e) {
                Publess.logger().e(e);
            }
        }
        return ret;
    }
}
