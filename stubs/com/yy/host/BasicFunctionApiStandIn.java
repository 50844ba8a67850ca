// Host stand-in (the host hands this API in): its IM, live-room and JS component functions. There is no
// IM or live room here, so each call is recorded as what the host was asked to do.
package com.yy.host;

import android.app.Activity;

import com.yy.mobile.share.ImShareCallback;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;

import java.util.ArrayList;
import java.util.List;

public class BasicFunctionApiStandIn extends BasicFunctionApi {

    /** What the host was asked to do, e.g. "imShareLink title|content|img|jumpUrl|fromTopSid". */
    public final List<String> calls = new ArrayList<>();
    private String mShareUrl = "";

    private synchronized void record(String call) {
        calls.add(call);
    }

    @Override
    public void toMyChatActivity(Activity activity, boolean isGroup, long sid, long ssid) {
        record("chat " + isGroup + "|" + sid + "|" + ssid);
    }

    @Override
    public void toImByShareLink(Activity activity, String title, String content, String img, String jumpUrl, int fromTopSid) {
        toImByShareLink(activity, title, content, img, jumpUrl, fromTopSid, null);
    }

    @Override
    public void toImByShareLink(Activity activity, String title, String content, String img, String jumpUrl, int fromTopSid,
                                ImShareCallback callback) {
        record("imShareLink " + title + "|" + content + "|" + img + "|" + jumpUrl + "|" + fromTopSid);
        mShareUrl = jumpUrl;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void toImByShareImage(Activity activity, String shareImg, int fromTopSid) {
        toImByShareImage(activity, shareImg, fromTopSid, null);
    }

    @Override
    public void toImByShareImage(Activity activity, String shareImg, int fromTopSid, ImShareCallback callback) {
        record("imShareImage " + shareImg + "|" + fromTopSid);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The link that was last shared. */
    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long topSid, long plugId) {
        navToLiveRoomManage(activity, topSid, plugId, false);
    }

    @Override
    public void navToLiveRoomSetting(Activity activity, long topSid, long plugId) {
        record("roomSetting " + topSid + "|" + plugId);
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long topSid, long plugId, boolean fromPlugin) {
        record("roomManage " + topSid + "|" + plugId + "|" + fromPlugin);
    }

    @Override
    public void setIsInLiveComponentDataHolder(boolean inPlugin) {
    }

    /** No mobile live runs here. */
    @Override
    public String getMobileLiveInfoPid() {
        return "";
    }

    @Override
    public long getCurrentTopMicId() {
        return 0;
    }

    /** The host's JS-supported component is not here. */
    @Override
    public BasePopupComponent getJsSupporttedComponentInstance() {
        return null;
    }

    @Override
    public Class getJsSupporttedComponentClass() {
        return null;
    }
}
