/*
 * Declares a single hook that initializes URI providers from environment settings.
 */
package com.garvato.core.uriprovider;

import com.garvato.core.EnvUriSetting;

public interface IUriProviderCore {
    void uriProviderInit(EnvUriSetting envUriSetting);
}
