/*
 * Pairs a medal config version, -1 by default, with a map of medal urls, empty by default. The
 * second constructor stores whatever map it gets, null included.
 */
package com.garvato.core.richgroup;

import java.util.HashMap;
import java.util.Map;

public class RichGroupMedalConfig {

    public int medalConfigVersion = -1;
    public Map<String,RichGroupMedalUrls> richGroupMedalConfigMap = new HashMap<>();

    public RichGroupMedalConfig() {
    }

    public RichGroupMedalConfig (int medalConfigVersion,  Map<String,RichGroupMedalUrls> richGroupMedalConfigMap) {
        this.medalConfigVersion = medalConfigVersion;
        this.richGroupMedalConfigMap = richGroupMedalConfigMap;
    }
}
