package com.yy.mobile.ui.profile;

public class NewPersonPageConstant {

    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";//主播Uid
    public static final String BUNDLE_TAB_ID = "extra_tab_id";//tabId TAB_ID_VIP_CLUB
    public static final String BUNDLE_IS_SUBSCRIBED = "extra_is_subscribed";//是否已订阅 true or false
    public static final String BUNDLE_FROM_MOBILE_LIVE = "extra_from_mobile_live"; //是否从直播间过来
    public static final String SUPPORT_RIGHT_SLIDE_BACK = "support_right_slide_back";//是否支持侧滑退出 1:支持 0:否
    /**
     * The sources actually defined below run from "1" to "10", beyond the four listed here.
     */
    public static final String PERSON_PAGE_SOURCE = "extra_person_source"; //从什么渠道来（1，搜索 2，直播 3，个人中心 4潜客运营 PERSON_PAGE_ISANCHOR，是否是主播  PERSON_PAGE_LIKEAID，可能要显示谁的关注  PERSON_PAGE_ISDUMMY 是不是假数据主播。）
    public static final String PERSON_PAGE_ISANCHOR = "isanchor"; //是否是主播
    public static final String PERSON_PAGE_LIKEAID = "likeAid"; //如果提供了likeAid 关注按钮的显示将与likeAid保持同意状态
    public static final String PERSON_PAGE_ISDUMMY = "isDummy"; //是不是假数据主播
    public static final String BUNDLE_ACTIVITY_FLAG = "extra_activity_flag"; //浮窗标记 APP_FLAG_FLOAT
    public static final String PERSON_PAGE_FACEVALUE_CARD_SID = "extra_face_value_live_card_sid"; //颜值直播卡片点击直接跳转颜值直播：正在直播主播的Sid
    public static final String PERSON_PAGE_FACEVALUE_CARD_SSID = "extra_face_value_live_card_ssid"; // 颜值直播卡片点击直接跳转颜值直播：正在直播主播的Ssid
    public static final String PERSON_PAGE_FACEVALUE_CARD_LIVING = "extra_face_value_live_card_living"; // 是否在直播中

    /**
     * Sources are Strings, so compare them with equals. The values run 1 to 10 but are not
     * declared in order, and a new source needs an unused value such as "11".
     */
    public static final String PERSON_SOURCE_FACE_MATCH = "8"; //颜值匹配队列功能 聊天 入口
    public static final String PERSON_SOURCE_FACE_VALUE_LIVE = "9"; //颜值直播联播 聊天 入口 （点击正在直播模式时，打开的是直播间；点击即将直播模式时，看个人页）
    public static final String PERSON_SOURCE_SEARCH = "1"; //从什么渠道来（1，搜索）
    public static final String PERSON_SOURCE_LIVE = "2"; //从什么渠道来（2，直播）
    public static final String PERSON_SOURCE_PERSONCENTER = "3"; //从什么渠道来（3，个人中心）
    public static final String PERSON_SOURCE_BRIGHT = "4"; //从什么渠道来（4潜客运营）
    public static final String PERSON_SOURCE_MOMENT = "5"; //从什么渠道来（5moment运营位）
    public static final String PERSON_SOURCE_IM = "6"; //从什么渠道来（6聊天运营位）
    /**
     * "7" is a source value too, despite the name.
     */
    public static final String ASNY_CONTENT = "7"; //从什么渠道来（7个人中心异步内容）
    public static final String PERSON_SOURCE_PUSH_RECALL = "10"; //从什么渠道来（push回流）

}
