package com.garvato.core;

/**
 * Urls of the channel ("link") services, on the environment's base host.
 */
public class LinkUriProvider {

    public static String REPORT_RESULT_STATISTIC;

    public static void init(EnvUriSetting setting) {
        REPORT_RESULT_STATISTIC = UriProvider.host(setting) + "/report/resultStatistic";
    }
}
