/*
 * Tests that UploadPic2Bs2Manager uploads files to a local HTTP server carrying the bs2 routes,
 * with uploads going over TLS and downloads over plain http. setUp must run in this order: start
 * the server and install the routes, build a TLS context from a freshly generated key, open the
 * TLS listener, make that context the process-wide HTTPS default, write both host prefs, and only
 * then initialise the uri provider for Product. tearDown restores the socket factory, clears the
 * prefs and stops the server.
 */
package com.yy.mobile.ui.onepiece.bs2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.garvato.core.EnvUriSetting;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.yy.host.Bs2ServerStandIn;
import com.yy.host.HttpServerStandIn;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * J16: uploads to bs2. The upload urls are https: the server stand-in also listens with TLS, on a key
 * made for 127.0.0.1 that this test trusts; the bs2 host settings name the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPic2Bs2ManagerTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private HttpServerStandIn server;
    private SSLSocketFactory defaultFactory;

    private SSLContext localTls() throws Exception {
        File keys = new File(folder.getRoot(), "bs2.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "bs2", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "bs2pass", "-keypass", "bs2pass").redirectErrorStream(true).start();
        // keytool must exit with 0; any other code means the keystore was not written.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "bs2pass".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "bs2pass".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServerStandIn.start();
        Bs2ServerStandIn.install(server);
        SSLContext tls = localTls();
        String tlsUrl = server.startTls(tls);
        // The default factory applies to the whole process, so it is saved here and put back in
        // tearDown.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // The upload host gets the TLS listener's host and port, and the download host gets the
        // plain listener's; each has its scheme stripped and is prefixed with "@".
        CommonPref.instance().putString("PREF_BS2_SUB_HOST_Product", "@" + tlsUrl.substring("https://".length()));
        CommonPref.instance().putString("PREF_BS2_DL_SUB_HOST_Product", "@" + server.url().substring("http://".length()));
        // This runs after both prefs are written, so the provider is set up with the local hosts.
        CoreFactory.getCore(IUriProviderCore.class).uriProviderInit(EnvUriSetting.Product);
    }

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        CommonPref.instance().putString("PREF_BS2_SUB_HOST_Product", null);
        CommonPref.instance().putString("PREF_BS2_DL_SUB_HOST_Product", null);
        server.stop();
    }

    @Test
    public void uploadsEachImageWithItsTokenAndSkipsARefusedFile() throws Exception {
        List<String> paths = new ArrayList<>();
        // Two images and one text file; the text file is expected to be refused.
        for (String name : Arrays.asList("stage.jpg", "notes.txt", "fans.png")) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), ("bytes of " + name).getBytes());
            paths.add(file.getPath());
        }
        List<String> shown = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        // The callback posts to the main thread, so the loop idles the main looper until urls
        // arrive or 10 seconds pass.
        new UploadPic2Bs2Manager(urls -> main.post(() -> shown.addAll(urls))).uploadPic(paths);
        long end = System.currentTimeMillis() + 10000;
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Only two urls come back, one for each image.
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("http://mobilelivephoto"));
        // Fetching the second url over plain http must return exactly the bytes written to
        // fans.png.
        try (InputStream in = new URL(shown.get(1)).openStream()) {
            assertArrayEquals("bytes of fans.png".getBytes(), in.readAllBytes());
        }
        // The refused text file never reached the server.
        assertEquals(null, server.file("/notes.txt"));
    }
}
