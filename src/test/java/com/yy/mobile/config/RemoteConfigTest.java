/*
 * Feeds raw values into the config center for each remote config and checks what the parsed data
 * objects hold. The cases are values read from their keys, defaults for missing keys, defaults for
 * values of the wrong shape, and the JS domain check. CONFIGS lists each group and key pair so the
 * values can be reset to null after every test. The push alert config is reset separately because
 * only one test sets it.
 */
package com.yy.mobile.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.configcenter.Publess;
import com.garvato.core.resources.YYResourcesConfigData;
import com.yy.mobile.model.config.PushAlertData;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.ui.webviewutil.WebRedirectData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J31: the remote configs, registered at the start, parse the config-center's values. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static final String[][] CONFIGS = {
            {"mobyy-base", "JsSafeDomain"}, {"mobyy-base", "WebBusYypConfig"}, {"mobyy-business", "webview_feature"},
            {"mobyy-base", "YYPServiceTypesConfig"}, {"mobyy-base", "YYResourcesConfig"}, {"mobyy-base", "WebRedirectBaseConfig"},
    };

    @After
    public void clear() {
        for (String[] config : CONFIGS) {
            Publess.putConfigData(config[0], config[1], null);
        }
        Publess.putConfigData("mobyy-business", "PushAlertConf", null);
    }

    private static <T> T pull(Class<T> dataClass) {
        // Pulls the parsed object for the data class and blocks until it arrives.
        return Publess.of(dataClass).pull().blockingGet();
    }

    @Test
    public void parsersReadTheirKeys() {
        // Several values nest a JSON string inside JSON. Here domain is a string whose content is
        // an array, so the parser must decode both layers.
        Publess.putConfigData("mobyy-base", "JsSafeDomain",
                Map.of("JsBridgeDomain", "{\"domain\":\"[\\\"shop.example.com\\\",\\\"example.org\\\"]\"}"));
        Publess.putConfigData("mobyy-base", "WebBusYypConfig",
                Map.of("universal_json_support_type", "{\"gift\":[\"send\",\"list\"]}"));
        Publess.putConfigData("mobyy-business", "webview_feature",
                Map.of("webview_feature", "{\"isUsedLowMemoryFeature\":\"0\"}"));
        Publess.putConfigData("mobyy-base", "YYPServiceTypesConfig",
                Map.of("universal_yyp_support_type", "{\"extends\":\"{\\\"v2\\\":\\\"v1\\\"}\",\"list\":\"{\\\"chat\\\":[\\\"1\\\",\\\"2\\\"]}\"}"));
        Publess.putConfigData("mobyy-base", "YYResourcesConfig", Map.of("uniformResource_config", "{}"));
        Publess.putConfigData("mobyy-base", "WebRedirectBaseConfig",
                Map.of("Web_Redirect_Config", "{\"WebBlackListConfig\":[\"evil.example.com\",\"bad.example.net\"]}"));

        assertEquals(List.of("shop.example.com", "example.org"), pull(JsSafeDomainConfig.class).getDomain());
        assertEquals(Map.of("gift", List.of("send", "list")), pull(WebBusYypConfigData.class).mapConfig);
        assertEquals(0, pull(WebviewFeatureConfig.class).isUsedLowMemoryFeature);
        YYPServiceTypesConfigData types = pull(YYPServiceTypesConfigData.class);
        assertEquals(Map.of("v2", "v1"), types.getExt());
        assertArrayEquals(new String[]{"1", "2"}, types.getProtocolList().get("chat"));
        assertNotNull(pull(YYResourcesConfigData.class).getResourcesData());
        assertNotNull(pull(WebRedirectData.class));
        // The redirect blacklist is pushed into WebConfig, whose list starts with the two
        // configured hosts.
        assertEquals(List.of("evil.example.com", "bad.example.net"), WebConfig.getInstance().getBlackNameList().subList(0, 2));
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        for (String[] config : CONFIGS) {
            // Empty maps: the groups exist, but they hold none of the expected keys.
            Publess.putConfigData(config[0], config[1], Map.of());
        }
        // Defaults apply: the three built-in domains, an empty map and list, and a low-memory flag
        // of 1.
        assertEquals(List.of("yy.com", "duowan.com", "yystatic.com"), pull(JsSafeDomainConfig.class).getDomain());
        assertTrue(pull(WebBusYypConfigData.class).mapConfig.isEmpty());
        assertEquals(1, pull(WebviewFeatureConfig.class).isUsedLowMemoryFeature);
        assertTrue(pull(YYPServiceTypesConfigData.class).getProtocolList().isEmpty());
        assertNotNull(pull(YYResourcesConfigData.class).getResourcesData());
        assertNotNull(pull(WebRedirectData.class));
        // With the value reset to null, the flag still defaults to 1.
        clear();
        assertEquals(1, pull(WebviewFeatureConfig.class).isUsedLowMemoryFeature);
    }

    @Test
    public void valuesGsonCannotReadGiveTheDefaults() {
        // Objects appear where strings or plain values are expected, so Gson cannot map them and
        // each parser falls back to its default.
        Publess.putConfigData("mobyy-base", "JsSafeDomain", Map.of("JsBridgeDomain", "{\"domain\":\"[{\\\"host\\\":1}]\"}"));
        Publess.putConfigData("mobyy-business", "PushAlertConf", Map.of("push_alert_group", "{\"number\":\"[{\\\"n\\\":1}]\"}"));
        Publess.putConfigData("mobyy-base", "YYPServiceTypesConfig", Map.of("universal_yyp_support_type",
                "{\"extends\":\"[{\\\"v2\\\":1}]\",\"list\":\"{\\\"chat\\\":[{\\\"id\\\":1}]}\"}"));
        assertEquals(List.of("yy.com", "duowan.com", "yystatic.com"), pull(JsSafeDomainConfig.class).getDomain());
        assertTrue(pull(PushAlertData.class).getData().isEmpty());
        assertTrue(pull(YYPServiceTypesConfigData.class).getProtocolList().isEmpty());
    }

    @Test
    public void jsSafeDomainAcceptsTheDomainAndItsSubdomainsOnly() {
        // With nothing put, the default domains apply. Only an exact host or a subdomain matches.
        // A shared suffix without a dot (notyy.com) fails, and so does the domain used as the
        // start of another host. Text that is not a URL gives false.
        JsSafeDomainConfig config = pull(JsSafeDomainConfig.class);
        assertTrue(config.isInDomain("https://yy.com/a"));
        assertTrue(config.isInDomain("https://m.act.yy.com/page?x=1"));
        assertFalse(config.isInDomain("https://notyy.com/"));
        assertFalse(config.isInDomain("https://yy.com.evil.example/"));
        assertFalse(config.isInDomain("not a url"));
    }
}
