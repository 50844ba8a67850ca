// Host stand-in (the live plug-in hands this core in): answers the sign-in history from the
// histories it holds; the live plug-in's other parts are not present here.
package com.yy.host;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.garvato.core.gift.GiftConfigItemBase;
import com.garvato.core.live.livedata.HomeItemInfo;
import com.garvato.core.mobilelive.ILivePluginCore;
import com.garvato.core.noble.NobleInfo;
import com.garvato.core.signin.info.SignHistoryRespInfo;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISignInClient_onSignHistoryResp_EventArgs;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.firstrecharge.core.IFirstRechargeBanner;
import com.yy.mobile.ui.startask.AbsRechargeTaskProgressController;
import com.yy.mobile.ui.startask.AbsTaskManager;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class LivePluginCoreStandIn implements ILivePluginCore {

    private final Map<Long, SignHistoryRespInfo> mSignHistories = new ConcurrentHashMap<>();

    /** The sign-in service learns a user's history of this month. */
    public void putSignHistory(long uid, SignHistoryRespInfo info) {
        mSignHistories.put(uid, info);
    }

    /** Answers later on the main thread, as the server's answer would come; no history gives no body. */
    @Override
    public void reqSignHistory(long uid) {
        final SignHistoryRespInfo info = mSignHistories.get(uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ISignInClient_onSignHistoryResp_EventArgs(true, info,
                        Collections.<String, String>emptyMap()));
            }
        });
    }

    @Override
    public boolean isFromFeedBack() {
        return false;
    }

    @Override
    public void setFromFeedBack(boolean isFromFeedBack) {
    }

    @Override
    public boolean checkHasClick(String removeStr) {
        return false;
    }

    @Override
    public void saveClickState(String removeStr, boolean hasClicked) {
    }

    @Override
    public int getWebViewControllerScreenWidth() {
        return 0;
    }

    @Override
    public int getWebViewControllerScreenHeight() {
        return 0;
    }

    @Override
    public float getWebViewControllerScreenScale() {
        return 0;
    }

    @Override
    public boolean instanceofTemplateActivity(Context oActivity) {
        return false;
    }

    @Override
    public AbsStatusFragment getNoMobileLivePersonalReplayDateFragmentInstance(long uid, boolean isNeedNativeBar) {
        return null;
    }

    @Override
    public BasePopupComponent getNewPrivateChatComponentInstance() {
        return null;
    }

    @Override
    public AbsRechargeTaskProgressController getRechargeTaskProgressController(Activity context,
                                                                               RelativeLayout layout, int anchorUid) {
        return null;
    }

    @Override
    public AbsTaskManager getTaskManager() {
        return null;
    }

    @Override
    public void sendStatistic(HomeItemInfo homeItemInfo) {
    }

    @Override
    public boolean capableHardwareDecode() {
        return false;
    }

    @Override
    public void checkHardwareDecodeIllegalState(boolean fromLivingPage) {
    }

    @Override
    public boolean shouldUseHardwareDecode() {
        return false;
    }

    @Override
    public IFirstRechargeBanner getFirstRechargeBanner() {
        return null;
    }

    @Override
    public ITreasureNewMainEntrance getTreasureNewMainEntranceInstance() {
        return null;
    }

    @Override
    public int getmemberTypeIconResources(int memberType, boolean isCircle) {
        return 0;
    }

    @Override
    public NobleInfo getCachedUserNobleLevel(long uid) {
        return null;
    }

    @Override
    public void queryNobelGrowupCard(long nobleLevel) {
    }

    @Override
    public void queryNobleInfo(Vector<Uint32> uidsV, long topSid, long subSid) {
    }

    @Override
    public void queryUserInfo(long uid) {
    }

    @Override
    public GiftConfigItemBase getGiftConfigItemByType(int pophp5) {
        return null;
    }

    @Override
    public void queryFreeGift() {
    }

    @Override
    public void sendFreeGift(int gitftId, long targetUid, int num) {
    }

    @Override
    public void sendFreeGift(int mFreeGiftId, long targetUid, int num, Map<String, String> extras) {
    }

    @Override
    public void sendGift(int giftId, long targetUid, int num, int type) {
    }

    @Override
    public void sendGift(int giftId, long targetUid, int num, int type, Map<String, String> extras,
                         boolean isFreeGift) {
    }

    @Override
    public void addToStage() {
    }

    @Override
    public void removeFormStage() {
    }

    @Override
    public void queryNobleInfoByUids(long mTopSid, List<Uint32> uids, int mSubSid) {
    }

    @Override
    public Drawable getRoleIconByUid(long uid) {
        return null;
    }

    @Override
    public Drawable getNobleIconByUid(long uid) {
        return null;
    }

    @Override
    public void showTaskCenterComponent(FragmentActivity activity, String url, boolean canShare) {
    }

    @Override
    public void setExtendCacheForCombo(Map<String, String> mExtendCache) {
    }
}
