/*
 * Component ids to pass to the inherited static share-statistics methods. The int ids are 0 to 15,
 * then 17 and 18, and fit the int overloads. The last two ids are Strings and fit the String
 * overloads. Each value marks which screen or entry point the share came from.
 */
package com.yy.mobile.ui.mobilelive;

public class ShareComponentConfig extends BaseShareComponentConfig {

    /**
     * 手机直播：直播结束页
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_LEAVE_PLAY = 0;
    /**
     * 手机直播：录像结束后分享
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_LEAVE_REPLAY = 1;
    /**
     * 手机直播：非引导页底部分享
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_REPLAY = 2;
    /**
     * 主播顶部分享
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_ANCHOR = 3;
    /**
     * 嘉宾顶部分享
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_GUEST = 4;
    /**
     * 短拍分享
     */
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_DUANPAI = 5;
    /**
     * 1931朋友圈分享：1931朋友圈详情页
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_1931_MOMENT_DETAIL = 6;
    /**
     * 1931：艺人详情
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_1931_MEMBER_DETAIL = 7;
    /**
     * 1931:美照详情
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_1931_PHOTO_DETAIL = 8;
    /**
     * 主播美照
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_ANCHOR_PHOTO = 9;
    /**
     * 直播间填充分享：Banner
     **/
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_BANNER = 10;
    /**
     * Ids 11 through 14 continue the same sequence and go to the int overloads like the ids above
     * them.
     */
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_FORESHOW = 11;
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_SHENQU_NEW = 12;
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_SHENQU_PLAY = 13;
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_DUANPAI_PLAY = 14;
    /**
     * 新模板页面分享
     */
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_NEW_TEMPLATE = 15;
    /**
     * 个人页面分享
     */
    public static final int SHARE_COMPONENT_PERSONAL_PAGE = 17;
    /**
     * 分享气泡
     */
    public static final int MOBILE_LIVE_SHARE_COMPONENT_ID_SHARE_BUBBLE = 18;
    /**
     * 排行榜
     */
    public static final String MOBILE_LIVE_SHARE_COMPONENT_ID_SHARE_RANKLIST = "19";
    /**
     * Kept as a String, like the rank list id before it, so it goes to the String overloads rather
     * than the int ones.
     */
    public static final String MOBILE_LIVE_SHARE_COMPONENT_ID_PUSH_WEEKLY = "20";


}
