package com.yy.mobile.event.exp;

import com.garvato.core.CoreFactory;

/**
 * Entry to the host's login API, which the host hands in through the core registry.
 */
public class LoginApi {

    public static final LoginApi INSTANCE = new LoginApi();

    public ILoginApi getILoginApi() {
        return CoreFactory.getCore(ILoginApi.class);
    }
}
