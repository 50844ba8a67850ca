package com.garvato.core;

/**
 * Posted on RxBus when the URI environment is set.
 */
public class EnvSettingModel {
    public String uriSetting;
}
