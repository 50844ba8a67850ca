/*
 * Declares abstract navigation, given a Context, to a user's profile, gallery, replay and Duanpai
 * list screens, and to push settings. It also declares getAnchorNickNameByIM, which takes a sid
 * and returns nothing.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class ProgramInfoApi extends BaseApi {


    public abstract void getAnchorNickNameByIM(long sid);


    public abstract void showProfileActivity(Context context, long uid, int defaultTabIndex, boolean mobileLive);


    public abstract void showPushSettingActivity(Context context);


    public abstract void showUserGalleryActivity(Context context, long uid);

    /**
     * 查看该用户的回放列表
     * @param context
     * @param uid
     */
    public abstract void showUserReplayActivity(Context context, long uid);

    /**
     * 查看该用户的短拍列表
     * @param context
     * @param uid
     */
    public abstract void showUserDuanpaiActivity(Context context, long uid);

}
