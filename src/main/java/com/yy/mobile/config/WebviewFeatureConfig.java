/*
 * Holds the low-memory webview switch read from the webview_feature entry under mobyy-business.
 * The field stays 1 unless parse is called with another value.
 */
package com.yy.mobile.config;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;

@BssConfig(name="webview_feature", bssCode="mobyy-business")
public class WebviewFeatureConfig {

    /**
     * 控制手机版webview 相关特性, 现在有一个低内存模式
     */
    public int isUsedLowMemoryFeature = 1;

    /**
     * webview_feature$Parser calls this with the integer it reads from that key.
     */
    @BssValue(property = "webview_feature", key = "isUsedLowMemoryFeature")
    public void parse(int isUsedLowMemoryFeature) {
        this.isUsedLowMemoryFeature = isUsedLowMemoryFeature;
    }

    @Override
    public String toString() {
        return "WebviewFeatureConfig{" +
                "isUsedLowMemoryFeature=" + isUsedLowMemoryFeature +
                '}';
    }
}
