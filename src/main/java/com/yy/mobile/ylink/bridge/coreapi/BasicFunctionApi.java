/*
 * Declares abstract bridge operations. They cover moving to chat and live room screens and sharing
 * links or images into IM, with ImShareCallback overloads. They also read the share URL, the
 * current top mic id and a pid, and set whether a live component holder is in a plugin. Others
 * return a JS-supported popup component instance or its class.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

import com.yy.mobile.share.ImShareCallback;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;

public abstract class BasicFunctionApi extends BaseApi {

    public abstract void toMyChatActivity(Activity activity, boolean isGroup, long sid, long ssid);

    public abstract void toImByShareLink(Activity activity, String title, String content, String img, String jumpUrl, int fromTopSid);

    public abstract void toImByShareLink(Activity activity, String title, String content, String img, String jumpUrl, int fromTopSid,
                                         ImShareCallback callback);

    public abstract void toImByShareImage(final Activity activity, final String shareImg, int fromTopSid);

    public abstract void toImByShareImage(final Activity activity, final String shareImg, int fromTopSid, ImShareCallback callback);

    /**
     * 获取分享链接
     *
     * @return
     */
    public abstract String getShareUrl();

    public abstract void navToLiveRoomManage(Activity activity, long topSid, long plugId);
    public abstract void navToLiveRoomSetting(Activity activity, long topSid, long plugId);
    /**
     * Overload of navToLiveRoomManage that also passes whether the call comes from a plugin.
     */
    public abstract void navToLiveRoomManage(Activity activity, long topSid, long plugId, boolean fromPlugin);
    public abstract void setIsInLiveComponentDataHolder(boolean inPlugin);

    public abstract String getMobileLiveInfoPid();

    public abstract long getCurrentTopMicId();

    public abstract BasePopupComponent getJsSupporttedComponentInstance();

    public abstract Class getJsSupporttedComponentClass();

}
