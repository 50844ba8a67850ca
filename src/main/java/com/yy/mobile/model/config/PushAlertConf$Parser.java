/*
 * Builds PushAlertData from a config-center key/value map by reading the JSON under
 * push_alert_group, parsing its number field as a JSON array of strings with the shared Gson, and
 * storing that list. A missing key or a JSON or Gson failure returns a fresh PushAlertData on
 * which setData was never called; errors are logged, not thrown.
 */
package com.yy.mobile.model.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAlertConf$Parser implements DataParser<PushAlertData> {

    @Override
    public PushAlertData parse(Map<String, String> data) {
        Gson gson = Publess.gson();
        PushAlertData pushAlertData = new PushAlertData();
        String jsonValue = data.get("push_alert_group");
        if(jsonValue != null) {
            try {
                JSONObject object = new JSONObject(jsonValue);
                // getString throws JSONException when number is absent, which lands in the catch
                // below.
                String numbers = object.getString("number");
                ArrayList<String> list = gson.fromJson(numbers, new TypeToken<ArrayList<String>>(){}.getType());
                pushAlertData.setData(list);
            } catch (JSONException | JsonParseException e) {
                Publess.logger().e(e);
            }
        }
        return pushAlertData ;
    }
}
