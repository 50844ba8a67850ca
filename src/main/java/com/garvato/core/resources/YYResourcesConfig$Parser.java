/*
 * Builds YYResourcesConfigData from a config-center key-value map by parsing the JSON stored under
 * the uniformResource_config key with the shared Gson from Publess.
 */
package com.garvato.core.resources;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class YYResourcesConfig$Parser implements DataParser<YYResourcesConfigData> {

    private static final String RESOURCE_CONFIG = "uniformResource_config";

    @Override
    public YYResourcesConfigData parse(Map<String, String> originData) {
        Gson gson = Publess.gson();
        YYResourcesConfigData data = new YYResourcesConfigData();
        String resourcesData = originData.get(RESOURCE_CONFIG);

        // When the key is absent, the data comes back with no resources set; malformed JSON makes
        // Gson throw out of parse.
        if (resourcesData != null) {
            ResourcesData tempData = gson.fromJson(resourcesData, new TypeToken<ResourcesData>() {
            }.getType());
            data.setResourcesData(tempData);
        }
        return data;
    }
}
