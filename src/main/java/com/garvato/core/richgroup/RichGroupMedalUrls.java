/*
 * Holds a medal url and a flag url. The JSON constructor reads mob_t_medal and mob_t_flag with
 * optString, which gives empty strings for missing keys. A null object leaves both fields null.
 */
package com.garvato.core.richgroup;

import org.json.JSONObject;

public class RichGroupMedalUrls {

    public String mobTMedalUrl;
    public String mobTflagUrl;

    public RichGroupMedalUrls() {
    }

    public RichGroupMedalUrls(JSONObject jsonObject) {
        if(jsonObject != null) {
            this.mobTMedalUrl = jsonObject.optString("mob_t_medal");
            this.mobTflagUrl = jsonObject.optString("mob_t_flag");
        }
    }

    public RichGroupMedalUrls(String mobTMedalUrl, String mobTflagUrl) {
        this.mobTMedalUrl = mobTMedalUrl;
        this.mobTflagUrl = mobTflagUrl;
    }
}
