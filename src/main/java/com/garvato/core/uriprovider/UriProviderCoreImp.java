/*
 * Implements the URI-provider hook by passing the same environment settings to three static
 * initializers in turn, then to the share API when one is registered; DartsRegister binds it as
 * the IUriProviderCore implementation.
 */
package com.garvato.core.uriprovider;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.garvato.core.AbstractBaseCore;
import com.garvato.core.EnvUriSetting;
import com.garvato.core.LinkUriProvider;
import com.garvato.core.UriProvider;
import com.garvato.core.UrlSettings;

@DartsRegister(dependent = IUriProviderCore.class)
public class UriProviderCoreImp extends AbstractBaseCore  implements IUriProviderCore {
    public UriProviderCoreImp() {
    }
    @Override
    public void uriProviderInit(final EnvUriSetting envUriSettings) {
        UriProvider.init(envUriSettings);
        UrlSettings.init(envUriSettings);
        LinkUriProvider.init(envUriSettings);
        // The share API is optional: when CoreApiManager has none registered, its initialization
        // is skipped instead of being called on null.
        if (null != CoreApiManager.getInstance().getApi(ShareApi.class)) {
            CoreApiManager.getInstance().getApi(ShareApi.class).shareUriProviderInit(envUriSettings);
        }
    }
}
