/*
 * Drives Env through debug and release modes and watches the EnvSettingModel events posted on
 * RxBus. In debug mode the chosen URI setting takes effect with a host stored in CommonPref, and
 * init posts it. In release mode init puts the URI and push settings back to Product whatever was
 * set before. Each test registers its own listener and disposes of it at the end.
 */
package com.garvato.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** J02: environment settings. */
@RunWith(RobolectricTestRunner.class)
public class EnvTest {

    /**
     * Clears the debuggable flag after every test, so a debug test cannot leave the next one
     * outside release mode.
     */
    @After
    public void release() {
        BasicConfig.getInstance().setDebuggable(false);
    }

    @Test
    public void debugBuildSwitchesProvidersAndPostsTheSetting() {
        BasicConfig.getInstance().setDebuggable(true);
        CommonPref.instance().putString("PREF_URI_HOST_Test", "http://test-host:81");
        final List<String> posted = new ArrayList<>();
        // Records the uriSetting of every posted EnvSettingModel, so the list shows how many
        // events were posted and with which setting.
        Disposable d = RxBus.getDefault().register(EnvSettingModel.class).subscribe(m -> posted.add(m.uriSetting));

        // One setting change must rebuild URL constants in three providers at once.
        Env.instance().setUriSetting(EnvUriSetting.Test);
        assertEquals("http://test-host:81/gallery/auth", UriProvider.ANCHOR_AUTH_URL);
        assertEquals("http://test-host:81/notificationBar/list", UrlSettings.NOTIFICATION_BAR_LIST);
        assertEquals("http://test-host:81/report/resultStatistic", LinkUriProvider.REPORT_RESULT_STATISTIC);

        // init must post exactly one event, carrying the Test setting chosen above.
        Env.instance().init();
        assertEquals("[Test]", posted.toString());

        Env.instance().setWebSetting(Env.WebSetting.Debug);
        assertEquals(Env.WebSetting.Debug, Env.instance().getWebSetting());
        // A service setting set through Env is read back through BaseEnv, so the two share one
        // state.
        Env.instance().setSvcSetting(BaseEnv.SvcSetting.Test);
        assertEquals(BaseEnv.SvcSetting.Test, BaseEnv.instance().getSvcSetting());
        // Disposing stops this listener from collecting events in later tests.
        d.dispose();
    }

    @Test
    public void releaseBuildStaysOnProduct() {
        final List<String> posted = new ArrayList<>();
        Disposable d = RxBus.getDefault().register(EnvSettingModel.class).subscribe(m -> posted.add(m.uriSetting));

        // These non-Product settings are chosen while the build is not debuggable, and the init
        // below must override both.
        Env.instance().setUriSetting(EnvUriSetting.Dev);
        Env.instance().setPushSetting(Env.PushSetting.IpTest);
        Env.instance().init();

        assertEquals("[Product]", posted.toString());
        assertTrue(UriProvider.ANCHOR_AUTH_URL.startsWith(UriProvider.host(EnvUriSetting.Product)));
        assertEquals(EnvUriSetting.Product, EnvUriSetting.getUriSetting());
        assertEquals(Env.PushSetting.Product, Env.instance().getPushSetting());
        // After init, the video upload retry interval is 5.
        assertEquals(5, Env.instance().getVideoUploadRetryInterval());
        d.dispose();
    }
}
