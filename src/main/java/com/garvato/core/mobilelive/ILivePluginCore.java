/*
 * Declares the services the live plugin exposes to other code: web view screen metrics, fragment
 * and component factories, hardware decoding checks, noble and user info queries, gift sending,
 * stage handling and task center display. The annotation names the plugin and implementation class
 * it is bound to. Every query method returns void, so their results do not come back through this
 * interface.
 */
package com.garvato.core.mobilelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.annotation.ImplementationInfo;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.firstrecharge.core.IFirstRechargeBanner;
import com.yy.mobile.ui.startask.AbsRechargeTaskProgressController;
import com.yy.mobile.ui.startask.AbsTaskManager;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.gift.GiftConfigItemBase;
import com.garvato.core.live.livedata.HomeItemInfo;
import com.garvato.core.noble.NobleInfo;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * @description: 直播插件对外提供的业务接口
 */
@ImplementationInfo(pluginName = "entlive", implClassName = "LivePluginCoreImpl")
public interface ILivePluginCore {
    /**
     * 获取WebViewController init的screenWidth
     *
     * @return int
     */
    int getWebViewControllerScreenWidth();

    /**
     * 获取WebViewController init的screenHeight
     *
     * @return int
     */
    int getWebViewControllerScreenHeight();

    /**
     * 获取WebViewController init的screenDensity
     *
     * @return float
     */
    float getWebViewControllerScreenScale();

    /**
     * 判断是否是继承至TemplateActivity
     */
    boolean instanceofTemplateActivity(Context oActivity);

    /**
     * Takes the user id and a flag for whether a native bar is needed, and returns the fragment to
     * show.
     */
    AbsStatusFragment getNoMobileLivePersonalReplayDateFragmentInstance(long uid, boolean isNeedNativeBar);

    /**
     * 生成 NewPrivateChatComponent 实例
     */
    BasePopupComponent getNewPrivateChatComponentInstance();

    /**
     * 构造一个任务进度条
     */
    AbsRechargeTaskProgressController
    getRechargeTaskProgressController(Activity context, RelativeLayout layout, int anchorUid);

    AbsTaskManager getTaskManager();

    void sendStatistic(HomeItemInfo homeItemInfo);

    /**
     * Hardware decoding is spread over three calls: a capability test, a state check that takes
     * whether it is called from the living page, and a final yes or no.
     */
    boolean capableHardwareDecode();

    void checkHardwareDecodeIllegalState(boolean fromLivingPage);

    boolean shouldUseHardwareDecode();

    /**
     * 获取首次充值banner
     */
    IFirstRechargeBanner getFirstRechargeBanner();

    /**
     * 获取新版真爱值入口
     */
    ITreasureNewMainEntrance getTreasureNewMainEntranceInstance();

    void reqSignHistory(long uid);

    int getmemberTypeIconResources(int memberType, boolean isCircle);

    boolean isFromFeedBack();

    void setFromFeedBack(boolean isFromFeedBack);

    boolean checkHasClick(String removeStr);

    void saveClickState(String removeStr, boolean hasClicked);

    /**
     * 根据uid从贵族缓存中获取贵族等级信息
     */
    NobleInfo getCachedUserNobleLevel(long uid);

    /**
     * 查询贵族成长卡
     * */
    void queryNobelGrowupCard(long nobleLevel);


    /**
     * Takes ids as a Vector of Uint32 plus top and sub sid values; queryNobleInfoByUids below
     * takes a List and an int sub sid instead.
     */
    void queryNobleInfo(Vector<Uint32> uidsV, long topSid, long subSid);

    void queryUserInfo(long uid);

    /*
    获取礼物配置
     */
    GiftConfigItemBase getGiftConfigItemByType(int pophp5);

    /**
     * 查询免费礼物
     */
    void queryFreeGift();

    /**
     * The plain form takes gift id, target uid and count; the overload adds a map of extra string
     * pairs.
     */
    void sendFreeGift(int gitftId, long targetUid, int num);

    void sendFreeGift(int mFreeGiftId, long targetUid, int num, Map<String, String> extras);

    /**
     * The longer overload adds an extras map and an isFreeGift flag to the same gift id, target,
     * count and type.
     */
    void sendGift(int giftId, long targetUid, int num, int type);

    void sendGift(int giftId, long targetUid, int num, int type, Map<String, String> extras, boolean isFreeGift);

    void addToStage();

    void removeFormStage();

    /**
     * 根据uid拉取贵族等级信息
     */
    void queryNobleInfoByUids(long mTopSid, List<Uint32> uids, int mSubSid);

    /**
     * 根据uid获取用户角色头像勋章
     */
    Drawable getRoleIconByUid(long uid);

    /**
     * 根据uid获取用户贵族头像勋章
     */
    Drawable getNobleIconByUid(long uid);

    /**
     * Needs a FragmentActivity to show the component, along with the page url and whether sharing
     * is allowed.
     */
    void showTaskCenterComponent(FragmentActivity activity, String url, boolean canShare);

    void setExtendCacheForCombo(Map<String, String> mExtendCache);
}
