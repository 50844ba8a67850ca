/*
 * Declares an abstract share API whose subclasses must implement shareUriProviderInit, which takes
 * an EnvUriSetting.
 */
package com.yy.mobile.share;

import com.garvato.core.EnvUriSetting;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

/**
 * The host's share module.
 */
public abstract class ShareApi extends BaseApi {
    public abstract void shareUriProviderInit(EnvUriSetting envUriSetting);
}
