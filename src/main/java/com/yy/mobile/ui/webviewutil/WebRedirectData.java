/*
 * Parses the Web_Redirect_Config JSON and copies each entry of its WebBlackListConfig array into
 * WebConfig's blacklist; the result lives in that shared singleton, not in this object.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

@BssConfig(name = WebRedirectData.TAG, bssCode = "mobyy-base")
public class WebRedirectData {

    public static final String TAG = "WebRedirectBaseConfig";

    @BssValue(property = "Web_Redirect_Config")
    public void parse(java.lang.String infos) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(infos);
            JSONArray webBlackListConfig = jsonObj.optJSONArray("WebBlackListConfig");
            // Entries are stored by position, so array index i becomes item i as its toString
            // text. An exception stops the loop and is only logged, and entries already written
            // stay in place.
            for (int i = 0; i < webBlackListConfig.length(); i++) {
                WebConfig.getInstance().setBlackNameListItem(i, webBlackListConfig.get(i).toString());
            }
        } catch (Exception e) {
            MLog.info(TAG, "parser error!");
        }


    }
}
