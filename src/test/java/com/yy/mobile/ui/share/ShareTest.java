/*
 * Covers sharing. This includes ShareCore's IM friends entry with its detour through login, the
 * property keys of the share statistics builders, ShareInfoModle texts with configured overrides
 * and their defaults, and building the mini-program path. Host services are fetched through
 * CoreFactory and CoreApiManager and cast to recording classes whose call and event lists the
 * tests read; those lists are locked while read or cleared. Login state is set by dispatching an
 * account to YYStore, and release turns debug mode off and logs out after each test.
 */
package com.yy.mobile.ui.share;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvato.core.CoreFactory;
import com.garvato.core.share.IGameSystemShareCore;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.share.IShareInfoCore;
import com.garvato.core.share.ShareInfo;
import com.garvato.core.share.ShareInfoModle;
import com.yy.host.BaseShareComponentApiStandIn;
import com.yy.host.BasicFunctionApiStandIn;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.host.ShareInfoCoreStandIn;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.share.BaseCustomerLogo;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.share.utils.MiniProgramSharePathInfo;
import com.yy.mobile.share.utils.MiniProgramShareUtils;
import com.yy.mobile.ui.mobilelive.ShareComponentConfig;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** J37: share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Target of the /Login/Main route, so the test can check which activity the share flow starts.
     */
    public static class LoginScreen extends Activity {
    }

    @After
    public void release() {
        // Debug mode and the account are global. They are reset so the mini-program test's debug
        // flag and any login do not reach other tests.
        BasicConfig.getInstance().setDebuggable(false);
        login(0);
    }

    private static void login(long uid) {
        // uid 0 means logged out: a null account is dispatched instead of building one.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(
                uid == 0 ? null : new Account.Builder(null).setUserId(uid).build()));
    }

    /** Starts the statistics record afresh (events and their properties stay aligned). */
    private static HiidoStatisticCoreStandIn statistics() {
        HiidoStatisticCoreStandIn statistics = (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        // Both lists are cleared under one lock so that index i of events still pairs with index i
        // of properties.
        synchronized (statistics) {
            statistics.events.clear();
            statistics.properties.clear();
        }
        return statistics;
    }

    /** The properties of the last such event (page statistics of other screens may come after it). */
    private static String lastEvent(HiidoStatisticCoreStandIn statistics, String event) {
        synchronized (statistics) {
            // Uses the last matching index, because other page events may be logged later. The
            // property at the same index is rendered with String.valueOf; the result is null if
            // the event was never logged.
            int at = statistics.events.lastIndexOf(event);
            return at < 0 ? null : String.valueOf(statistics.properties.get(at));
        }
    }

    private static String lastCall(java.util.List<String> calls) {
        synchronized (calls) {
            // Returns the newest recorded call, or null when none has been made.
            return calls.isEmpty() ? null : calls.get(calls.size() - 1);
        }
    }

    @Test
    public void imFriendsShareSendsTheLinkOrLogsInFirst() {
        // Registers a route group that maps /Login/Main to LoginScreen, so ARouter can resolve the
        // login navigation inside the test.
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/Login/Main",
                RouteMeta.build(RouteType.ACTIVITY, LoginScreen.class, "/Login/Main", "Login", -1, Integer.MIN_VALUE)));
        BasicFunctionApiStandIn im = (BasicFunctionApiStandIn) CoreApiManager.getInstance().getApi(BasicFunctionApi.class);
        HiidoStatisticCoreStandIn statistics = statistics();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareRequest request = new ShareRequest();
        request.title = "T";
        request.text = "C";
        request.url = "https://share/page";
        request.imageUrl = "https://share/cover.jpg";
        // Appends the IM friends entry to the request's customer logos; it is the first one here.
        ShareCore.Companion.get().addImFriendsShare(activity, request);
        BaseCustomerLogo logo = request.customerLogos.get(0);
        assertEquals("好友/群组", logo.label);

        login(501);
        logo.listener.onClick(null);
        // While logged in, a click shares at once. The call records title, text, image URL, page
        // URL and 1, joined by '|'. The click event carries key2=7.
        assertEquals("imShareLink T|C|https://share/cover.jpg|https://share/page|1", lastCall(im.calls));
        assertEquals("{key2=7}", lastEvent(statistics, "52101/0001"));

        login(0);
        im.calls.clear();
        // While logged out, the click must not share. It starts the login screen with this share's
        // request code instead; that start is posted, so the looper is idled before the intent is
        // read.
        logo.listener.onClick(null);
        shadowOf(getMainLooper()).idle();
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(ShareCore.LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS, toLogin.getStringExtra("key_of_login_request_code"));
        assertTrue(im.calls.isEmpty());

        login(501);
        // A login success with a different request code is ignored.
        RxBus.getDefault().post(new OnLoginSucceedForRequestCode_EventArgs("other"));
        shadowOf(getMainLooper()).idle();
        assertTrue(im.calls.isEmpty());
        RxBus.getDefault().post(new OnLoginSucceedForRequestCode_EventArgs(ShareCore.LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS));
        shadowOf(getMainLooper()).idle();
        // The matching code sends the held share.
        assertEquals("imShareLink T|C|https://share/cover.jpg|https://share/page|1", lastCall(im.calls));
        RxBus.getDefault().post(new OnLoginSucceedForRequestCode_EventArgs(ShareCore.LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS));
        shadowOf(getMainLooper()).idle();
        // A second matching event does not share again: the list, cleared before the logged-out
        // click, holds exactly one call.
        assertEquals(1, im.calls.size());
    }

    @Test
    public void shareStatisticsKeepTheirKeys() {
        HiidoStatisticCoreStandIn statistics = statistics();
        // The click builder maps entrance, topsid, subid and anchor uid to key1, key5, key6 and
        // key8.
        BaseShareComponentApi.ShareClickHiidoBuilder.create().setEntrance("room").setTopsid("11").setSubid("12")
                .setAchorUid("13").shareTypeStatic();
        assertEquals("{key1=room, key5=11, key6=12, key8=13}", lastEvent(statistics, "52101/0001"));
        // The success event uses different keys for the same fields: type to key2, anchor uid to
        // key3, topsid to key4.
        BaseShareComponentApi.ShareSuccessHiidoBuilder.create().setType("2").setTopsid("11").setAchorUid("13").shareSuccessStatic();
        assertEquals("{key2=2, key3=13, key4=11}", lastEvent(statistics, "52101/0002"));

        BaseShareComponentApiStandIn host = (BaseShareComponentApiStandIn) CoreApiManager.getInstance().getApi(BaseShareComponentApi.class);
        // The anchor component's success is passed to the host as "success wx|3".
        ShareComponentConfig.shareSuccessStatic("wx", ShareComponentConfig.MOBILE_LIVE_SHARE_COMPONENT_ID_ANCHOR);
        assertEquals("success wx|3", lastCall(host.reports));

        // ShareType returns whatever int it was built with, including values above 255 such as
        // 301.
        assertEquals(42, new IGameSystemShareCore.ShareType(42).getValue());
        assertEquals(301, new IGameSystemShareCore.ShareType(301).getValue());
    }

    @Test
    public void shareInfoTakesTheConfiguredTextsAndFallsBackToTheDefaults() {
        // With nothing configured for LIVE, the THEIR texts put the anchor name and title into a
        // default sentence, and MINE uses a fixed text even with null name and title.
        ShareInfo live = ShareInfoModle.getInstance().getShareInfo(IShareInfoCore.LIVE, IShareInfoCore.THEIR, "好歌", "小明");
        assertEquals("小明带你走进Ta的直播【好歌】明明有才华，偏要靠颜值！", live.content);
        assertEquals("明明有才华，偏要靠颜值！", live.titile);
        assertEquals("#YY直播#", live.weiboTopic);
        assertEquals("我行我直播，你行你也来！我正在YY直播，快来点赞围观呀",
                ShareInfoModle.getInstance().getShareInfo(IShareInfoCore.LIVE, IShareInfoCore.MINE, null, null).content);

        ShareInfoCoreStandIn config = (ShareInfoCoreStandIn) CoreFactory.getCore(IShareInfoCore.class);
        int shenqu = IShareInfoCore.SHENQU;
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.SHAREWORDS, "来听！");
        // The description format takes the ${anchorName}, ${objectTitle} and ${shareWord}
        // placeholders.
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.DESCFORMAT, "${anchorName}在唱《${objectTitle}》${shareWord}");
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.WEIBOTOPIC, "#神曲#");
        try {
            // Worked case: anchor name, empty title and the configured share words give the
            // content asserted below, and the title takes the share words.
            ShareInfo song = ShareInfoModle.getInstance().getShareInfo(shenqu, IShareInfoCore.THEIR, "", "小红");
            assertEquals("小红在唱！来听！", song.content);
            assertEquals("来听！", song.titile);
            assertEquals("#神曲#", song.weiboTopic);
        } finally {
            // The overrides are put back to null so other tests see the defaults again.
            config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.SHAREWORDS, null);
            config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.DESCFORMAT, null);
            config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.WEIBOTOPIC, null);
        }
    }

    @Test
    public void miniProgramShareOpensTheRoomThroughTheIndexPage() throws Exception {
        MiniProgramSharePathInfo room = new MiniProgramSharePathInfo();
        room.sid = 1;
        room.ssid = 2;
        room.uid = 3;
        room.aid = 4;
        room.snapshot = "http://img/s.jpg?w=1&h=2";
        // The preference is set to Dev here, yet the program type stays 0 until debug mode is
        // turned on below.
        CommonPref.instance().putString("shareDemoMiniProgram", "Dev");
        BasePlatform.ShareParams params = new BasePlatform.ShareParams();
        MiniProgramShareUtils.configMiniProgramShare(params, room);

        // A room share uses share type 11 and goes through the index page.
        assertEquals(11, params.getShareType());
        assertEquals(0, params.getWxMiniProgramType());
        String prefix = "/pages/index/index?origin_channel=yy_android&url=";
        assertEquals(prefix, params.getWxPath().substring(0, prefix.length()));
        // The room path is passed URL-encoded in the url parameter. After one decode, the snapshot
        // URL is still percent-encoded, so it was encoded twice in the raw path.
        assertEquals("/pages/room/room?sid=1&ssid=2&snapshot=http%3A%2F%2Fimg%2Fs.jpg%3Fw%3D1%26h%3D2&userUid=3&sharedOid=4",
                URLDecoder.decode(params.getWxPath().substring(prefix.length()), "utf-8"));

        BasicConfig.getInstance().setDebuggable(true);
        // In debug mode, the string overload keeps the given path as is, switches to program type
        // 1 and shows a toast. The toast is posted, so the looper is idled first.
        MiniProgramShareUtils.configMiniProgramShare(params, "/pages/a");
        shadowOf(getMainLooper()).idle();
        assertEquals(1, params.getWxMiniProgramType());
        assertEquals("/pages/a", params.getWxPath());
        assertEquals("分享至开发版微信小程序", ShadowToast.getTextOfLatestToast());
    }
}
