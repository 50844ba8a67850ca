package com.yy.mobile.ui.share;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garvato.core.CoreFactory;
import com.garvato.core.share.IShareInfoCore;
import com.garvato.core.share.ShareInfo;
import com.garvato.core.share.ShareInfoModle;
import com.yy.host.ShareInfoCoreStandIn;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.utils.MiniProgramSharePathInfo;
import com.yy.mobile.share.utils.MiniProgramShareUtils;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** J37: share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void release() {
        BasicConfig.getInstance().setDebuggable(false);
    }

    @Test
    public void shareInfoTakesTheConfiguredTextsAndFallsBackToTheDefaults() {
        ShareInfo live = ShareInfoModle.getInstance().getShareInfo(IShareInfoCore.LIVE, IShareInfoCore.THEIR, "好歌", "小明");
        assertEquals("小明带你走进Ta的直播【好歌】明明有才华，偏要靠颜值！", live.content);
        assertEquals("明明有才华，偏要靠颜值！", live.titile);
        assertEquals("#YY直播#", live.weiboTopic);
        assertEquals("我行我直播，你行你也来！我正在YY直播，快来点赞围观呀",
                ShareInfoModle.getInstance().getShareInfo(IShareInfoCore.LIVE, IShareInfoCore.MINE, null, null).content);

        ShareInfoCoreStandIn config = (ShareInfoCoreStandIn) CoreFactory.getCore(IShareInfoCore.class);
        int shenqu = IShareInfoCore.SHENQU;
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.SHAREWORDS, "来听！");
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.DESCFORMAT, "${anchorName}在唱《${objectTitle}》${shareWord}");
        config.putShareInfo(shenqu, IShareInfoCore.THEIR, IShareInfoCore.WEIBOTOPIC, "#神曲#");
        try {
            ShareInfo song = ShareInfoModle.getInstance().getShareInfo(shenqu, IShareInfoCore.THEIR, "", "小红");
            assertEquals("小红在唱！来听！", song.content);
            assertEquals("来听！", song.titile);
            assertEquals("#神曲#", song.weiboTopic);
        } finally {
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
        CommonPref.instance().putString("shareDemoMiniProgram", "Dev");
        BasePlatform.ShareParams params = new BasePlatform.ShareParams();
        MiniProgramShareUtils.configMiniProgramShare(params, room);

        assertEquals(11, params.getShareType());
        assertEquals(0, params.getWxMiniProgramType());
        String prefix = "/pages/index/index?origin_channel=yy_android&url=";
        assertEquals(prefix, params.getWxPath().substring(0, prefix.length()));
        assertEquals("/pages/room/room?sid=1&ssid=2&snapshot=http%3A%2F%2Fimg%2Fs.jpg%3Fw%3D1%26h%3D2&userUid=3&sharedOid=4",
                URLDecoder.decode(params.getWxPath().substring(prefix.length()), "utf-8"));

        BasicConfig.getInstance().setDebuggable(true);
        MiniProgramShareUtils.configMiniProgramShare(params, "/pages/a");
        shadowOf(getMainLooper()).idle();
        assertEquals(1, params.getWxMiniProgramType());
        assertEquals("/pages/a", params.getWxPath());
        assertEquals("分享至开发版微信小程序", ShadowToast.getTextOfLatestToast());
    }
}
