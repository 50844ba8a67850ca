/*
 * Checks what application start-up left behind under Robolectric. The manifest's application is a
 * MainApiApplication, and the basic config holds it as app context. The config is not debuggable
 * and has an existing root directory. The anchor auth URL starts with the Product host, and the
 * URI provider core is one object across the three lookup routes.
 */
package com.garvato.baseapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.UriProvider;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01: the manifest's Application starts the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSetsUpConfigUrisAndCores() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApiApplication);
        BasicConfig config = BasicConfig.getInstance();
        // The configured context must be the very application instance, not merely an equal one.
        assertSame(RuntimeEnvironment.getApplication(), config.getAppContext());
        assertFalse(config.isDebuggable());
        assertTrue(config.getRootDir().isDirectory());

        // a release build starts on Product
        assertTrue(UriProvider.ANCHOR_AUTH_URL.startsWith(UriProvider.host(com.garvato.core.EnvUriSetting.Product)));

        // CoreFactory, ICoreManagerBase and DartsApi must all agree on one instance.
        IUriProviderCore core = CoreFactory.getCore(IUriProviderCore.class);
        assertSame(core, ICoreManagerBase.getCore(IUriProviderCore.class));
        assertSame(core, DartsApi.getDartsNullable(IUriProviderCore.class));
    }
}
