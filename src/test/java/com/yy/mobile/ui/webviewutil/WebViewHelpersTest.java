/*
 * Exercises the WebView helpers under Robolectric: SafetyWebView holding and releasing an
 * enclosing ViewPager, a chain of CommonWebViewClient decorators deciding per URL whether loading
 * is overridden, TimerInfo's JSON for the page and for saving, PullBrowserClient handing URLs to
 * page script, and WebComponentProxy's invocations and callbacks. The decorator clients share one
 * ClientParams and wrap each other through setDecorate, so a URL that an outer client does not
 * catch reaches the inner one.
 */
package com.yy.mobile.ui.webviewutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.garvato.core.webbus.WebComponentProxy;
import com.garvato.core.webtimer.TimerInfo;
import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient.LoadValue;
import com.yy.mobile.ui.webview.webviewclient.DoNothingClient;
import com.yy.mobile.ui.webview.webviewclient.PullAppClient;
import com.yy.mobile.ui.webview.webviewclient.PullBrowserClient;
import com.yy.mobile.ui.webview.webviewclient.SchemeDoNothingClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J33: the WebView helpers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHelpersTest {

    /**
     * Records every disallow-intercept request in arrival order and still applies it, so the test
     * can see when the web view holds or releases the pager.
     */
    private static class RecordingPager extends ViewPager {
        final List<Boolean> disallow = new ArrayList<>();

        RecordingPager(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean value) {
            disallow.add(value);
            super.requestDisallowInterceptTouchEvent(value);
        }
    }

    @Test
    public void safetyWebViewHoldsItsPagerOnDownAndReleasesItAtTheEdge() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingPager pager = new RecordingPager(context);
        FrameLayout page = new FrameLayout(context);
        SafetyWebView webView = new SafetyWebView(context);
        page.addView(webView);
        // The web view sits in a page inside the pager, so its requests reach the pager only by
        // the FrameLayout passing them up to its parent.
        pager.addView(page);

        long now = SystemClock.uptimeMillis();
        // A move with no preceding down must not claim the pager.
        webView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertTrue(pager.disallow.isEmpty());
        // The down asks the pager not to intercept, recorded as a single true.
        webView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(List.of(true), pager.disallow);

        // The arguments are scrollX, scrollY, clampedX and clampedY: a vertical clamp alone leaves
        // the hold in place.
        webView.onOverScrolled(0, 10, false, true);
        assertEquals(1, pager.disallow.size());
        // A horizontal clamp at the edge gives the pager back its swipes, recording false.
        webView.onOverScrolled(0, 0, true, false);
        assertEquals(List.of(true, false), pager.disallow);
    }

    @Test
    public void clientChainAnswersHostSchemeAndOtherUrls() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(app);
        ClientParams params = new ClientParams();
        params.host = "pay.example.com";
        params.scheme = "weixin://";

        // Innermost client: returns FALSE for .pdf URLs and null, meaning no decision, for
        // everything else.
        CommonWebViewClient undecided = new CommonWebViewClient() {
            @Override
            public LoadValue shouldOverrideUrlLoading(WebView view, String url) {
                return url.endsWith(".pdf") ? LoadValue.FALSE : null;
            }
        };
        PullAppClient app1 = new PullAppClient();
        app1.setParams(params);
        // Chain order is DoNothingClient, then PullAppClient, then the undecided client.
        app1.setDecorate(undecided);
        DoNothingClient chain = new DoNothingClient();
        chain.setParams(params);
        chain.setDecorate(app1);

        // The host URL is caught as TRUE and no activity is started for it.
        assertEquals(LoadValue.TRUE, chain.shouldOverrideUrlLoading(webView, "https://pay.example.com/order?id=1"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The scheme URL is caught and opened outside the web view as an ACTION_VIEW intent
        // carrying the URL unchanged.
        assertEquals(LoadValue.TRUE, chain.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=7"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepayid=7", started.getDataString());

        // A URL matching neither host nor scheme reaches the innermost client, and its FALSE is
        // returned as is.
        assertEquals(LoadValue.FALSE, chain.shouldOverrideUrlLoading(webView, "https://other.example.org/a.pdf"));
        // A null from the innermost client comes back out of the chain as NOT_CATCH.
        assertEquals(LoadValue.NOT_CATCH, chain.shouldOverrideUrlLoading(webView, "https://other.example.org/"));

        // the scheme-only client blocks the scheme without starting anything
        SchemeDoNothingClient scheme = new SchemeDoNothingClient();
        // Used alone, without a decorated client behind it.
        scheme.setParams(params);
        assertEquals(LoadValue.TRUE, scheme.shouldOverrideUrlLoading(webView, "weixin://wap/pay"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(LoadValue.NOT_CATCH, scheme.shouldOverrideUrlLoading(webView, "https://pay.example.com/"));

        // ClientType.valueOf maps the integer codes 1, 3 and 0 to APP, HOSTNOTHING and
        // SCHEMENOTHING.
        assertEquals(CommonWebViewClient.ClientType.APP, CommonWebViewClient.ClientType.valueOf(1));
        assertEquals(CommonWebViewClient.ClientType.HOSTNOTHING, CommonWebViewClient.ClientType.valueOf(3));
        assertEquals(CommonWebViewClient.ClientType.SCHEMENOTHING, CommonWebViewClient.ClientType.valueOf(0));
    }

    @Test
    public void timerInfoAnswersTheWebAndSavesItsState() throws Exception {
        // The page is given curTimes divided by periods, rounded down: 3500 / 1000 gives 3.
        JSONObject data = new JSONObject("{\"id\":\"t1\",\"periods\":1000,\"totalTimes\":5,\"curTimes\":3500,\"saveToFileDuration\":5}");
        TimerInfo info = TimerInfo.Companion.createTimerInfo(data, TimerInfo.STATE_START, null);

        JSONObject web = new JSONObject(TimerInfo.Companion.toWebJsonStr("t1", info));
        assertEquals(0, web.getInt("code"));
        assertEquals("t1", web.getString("id"));
        // STATE_START is shown to the page as status 0.
        assertEquals(0, web.getInt("status"));
        assertEquals(3, web.getInt("curTimes"));
        assertEquals(5, web.getInt("totalTimes"));
        info.setStatus(TimerInfo.STATE_PAUSE4);
        info.setCurTimes(4200);
        web = new JSONObject(TimerInfo.Companion.toWebJsonStr("t1", info));
        // After pausing at 4200 the page sees status 4 and 4200 / 1000 = 4 periods.
        assertEquals(4, web.getInt("status"));
        assertEquals(4, web.getInt("curTimes"));

        // A missing timer answers with code and status both -1.
        JSONObject missing = new JSONObject(TimerInfo.Companion.toWebJsonStr("t2", null));
        assertEquals(-1, missing.getInt("code"));
        assertEquals(-1, missing.getInt("status"));

        assertEquals(false, info.isSaveToFile());
        // A fresh timer reports isSaveToFile false; moving its start four minutes into the past
        // makes it true.
        info.setStartTimestamp(System.currentTimeMillis() - 4 * 60000);
        assertEquals(true, info.isSaveToFile());
        JSONObject saved = info.toSaveJSONObject();
        // The saved form keeps the raw curTimes 4200, not the period count, and stores the pause
        // state as 4.
        assertEquals(4, saved.getInt("state"));
        assertEquals(4200, saved.getLong("curTimes"));
    }

    @Test
    public void timerWithoutPeriodsReportsNoCompletedPeriods() throws Exception {
        TimerInfo info = TimerInfo.Companion.createTimerInfo(new JSONObject("{\"id\":\"t3\",\"curTimes\":700}"),
                TimerInfo.STATE_START, null);
        // With no periods given, a curTimes of 700 is reported as 0 completed periods.
        assertEquals(0, new JSONObject(TimerInfo.Companion.toWebJsonStr("t3", info)).getInt("curTimes"));
    }

    @Test
    public void pullBrowserClientHandsHostUrlsToThePageUnlessTheAppIsInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        ClientParams params = new ClientParams();
        params.host = "item.example.com";
        params.pkgName = "com.example.shop";
        PullBrowserClient client = new PullBrowserClient();
        client.setParams(params);

        // A URL on the configured host is caught and passed to page script instead of being
        // loaded.
        assertEquals(LoadValue.TRUE, client.shouldOverrideUrlLoading(webView, "https://item.example.com/it's"));
        // The URL goes into a javascript: call inside single quotes, with its own quote escaped as
        // backslash-quote so the script string stays closed.
        assertEquals("javascript:businessAppJump('https://item.example.com/it\\'s')", shadowOf(webView).getLastLoadedUrl());
        assertEquals(LoadValue.NOT_CATCH, client.shouldOverrideUrlLoading(webView, "https://other.example.com/"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.shop";
        // Once the package named in params is installed, the same host URL is no longer caught.
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertEquals(LoadValue.NOT_CATCH, client.shouldOverrideUrlLoading(webView, "https://item.example.com/1"));
    }

    @Test
    public void webComponentProxyInvokesTheWebAndCallsBackOnce() throws Exception {
        final List<String> invoked = new ArrayList<>();
        WebComponentProxy proxy = new WebComponentProxy() {
            @Override
            protected void invokeJsMethod(String methodName, JSONObject param) {
                invoked.add(methodName + param);
            }
        };
        proxy.registerMethods(List.of("getTask", "setTask"));
        // A null list leaves the earlier registration unchanged.
        proxy.registerMethods(null);
        assertEquals(List.of("getTask", "setTask"), proxy.getRegisterMethods());

        final List<String> answers = new ArrayList<>();
        INewJSCallback callback = answers::add;
        // The context string is built before the call, when getIndex() returns 1; invokeToWeb adds
        // it to the param as webBusContext.
        proxy.invokeToWeb("getTask", new JSONObject("{\"id\":3}"), "ctx" + proxy.getIndex(), callback);
        // A null param reaches invokeJsMethod as null, seen as "setTasknull".
        proxy.invokeToWeb("setTask", null, "", callback);
        assertEquals(List.of("getTask{\"id\":3,\"webBusContext\":\"ctx1\"}", "setTasknull"), invoked);

        // Only the first answer for ctx1 reaches the callback; the repeat and the unknown ctx9 are
        // not delivered.
        proxy.callBackToWeb("ctx1", "{\"done\":true}");
        proxy.callBackToWeb("ctx1", "{\"done\":false}");
        proxy.callBackToWeb("ctx9", "{}");
        assertEquals(List.of("{\"done\":true}"), answers);
        // The index reads 2 after the two invocations.
        assertEquals(2, proxy.getIndex());
    }
}
