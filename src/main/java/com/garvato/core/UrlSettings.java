package com.garvato.core;

/**
 * Urls of the app's configuration and list services, on the environment's base host.
 */
public class UrlSettings {

    public static String NOTIFICATION_BAR_LIST;

    public static void init(EnvUriSetting setting) {
        NOTIFICATION_BAR_LIST = UriProvider.host(setting) + "/notificationBar/list";
    }
}
