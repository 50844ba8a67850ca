/*
 * String constants for statistics reporting. Most groups pair a five-digit event ID with the
 * four-digit labels listed beneath it, as EVENT_ID_BIND_PHONE is followed by its show, skip,
 * success, input and confirm labels. Label values repeat across groups, with "0001" alone
 * appearing under several IDs, so a label only names an action together with its event ID. Not
 * every ID has five digits: EVENT_ID_MY_HOMEPAGE_TAB_SMALLVIDEO_CLICK is "0020". OTHER_TYPE stands
 * outside these ID and label pairs. The class holds no state or methods, only these public static
 * final values.
 */
package com.garvato.core.hiido;

/**
 * @Desc: 统计宿主的一些常量
 */
public class HiidoStatisticHostConstant {
    /** 首页tab点击事件ID*/
    public static final String EVENT_ID_MAIN_TAB_PLUS = "50009";
    /** 首页tab TabPlus页面出现事件Label */
    public static final String EVENT_LABLE_MAIN_TAB_PLUS_MOBILE_LIVE = "0003";
    /** 首页tab TabPlus短视频录制事件Label */
    public static final String EVENT_LABLE_MAIN_TAB_PLUS_DUANPAI = "0005";

    /** 短视频首页点击导航事件事件ID */
    public static final String EVENT_ID_SHORT_VIDEO = "50407";
    /** 短视频首页 "+"点击事件Label */
    public static final String EVENT_LABEL_SHORT_VIDEO_CLICK = "0001";
    /** 短视频首页 "+"点击动态事件Label */
    public static final String EVENT_LABEL_SHORT_VIDEO_CLICK_DYNAMIC = "0004";

    /** 短视频个人主页tab曝光事件事件ID */
    public static final String EVENT_ID_MY_HOMEPAGE_TAB_SMALLVIDEO_CLICK = "0020";

    /** 绑定手机现实统计*/
    public static final String EVENT_ID_BIND_PHONE = "51410";
    /** 绑定手机页面显示事件事件Label */
    public static final String EVENT_LABEL_BIND_PHONE_SHOW = "0001";
    /** 绑定手机页面跳过点击事件事件Label */
    public static final String EVENT_LABEL_BIND_PHONE_CLICK_SKIP = "0002";
    /** 绑定成功上报事件Label */
    public static final String EVENT_LABEL_BIND_PHONE_SUCCESS = "0004";
    /** 输入点击事件Label */
    public static final String EVENT_LABEL_BIND_PHONE_INPUT_CLICK = "0005";
    /** 绑定手机页面确认点击事件Label */
    public static final String EVENT_LABEL_BIND_PHONE_CONFIRM_CLICK = "0006";

    // 2：表示统计的是不绑定工会的成员
    public static final String OTHER_TYPE = "2";

    //一起看头饰点击上报事件ID
    public static final String EVENT_ID_ONE_PIECE = "53401";
    // 头饰入口事件Label
    public static final String EVENT_WENWAN_TAB_ENTRANCE = "0001";

    /**
     * Though named as a label, this holds a five-digit value shaped like the event IDs in this
     * class, and EVENT_LABEL_MEDALWALL_PERSONCENTER just below is the four-digit label paired with
     * it for the medal wall entry in the personal center.
     */
    public static final String EVENT_LABEL_PERSON_CENTER = "52510";
    // 个人中心 勋章墙入口Label
    public static final String EVENT_LABEL_MEDALWALL_PERSONCENTER = "0001";
    /**附近直播点击统计 */
    public static final String EVENT_ID_NEAR_BY_LIVE = "50018";
    // 附近的直播页面（拉取推荐间用label分开统计，拉取到的是有效推荐）
    public static final String EVENT_LABEL_NEAR_BY_LIVE_RECOMMEND_LOAD = "0001";
    // 附近的直播页面点击推荐中的任意项 label
    public static final String EVENT_LABEL_NEAR_BY_LIVE_RECOMMEND_CLICK = "0002";
    // 附近的直播页面拉取周围直播间  和上面的不一样，这个是拉取直播中的间数
    public static final String EVENT_LABEL_NEAR_BY_LIVE_LIVING_LOAD = "0003";
    // 附近的直播页面拉取直播预告
    public static final String EVENT_LABEL_NEAR_BY_LIVE_NOTICE_LOAD = "0005";
    // 附近的直播页面点击直播预告
    public static final String EVENT_LABEL_NEAR_BY_LIVE_NOTICE_CLICK = "0006";

    //IM 私信消息气泡
    public static final String EVENT_IM_BUBBLE_TIPS_ID              =      "50022";
    //IM 私信气泡曝光 次数
    public static final String EVENT_IM_BUBBLE_TIPS_APPEAR          =      "0001";
    //IM 私信气泡点击跳转 次数
    public static final String EVENT_IM_BUBBLE_TIPS_CLICK           =      "0002";

    //最近访问入口_展现及点击量
    public static final String EVENT_LATEST_ACCESS_ID                 =     "55015";
    //最近访问入口_V1版本show、点击_event_descrip
    public static final String EVENT_LATEST_ACCESS_LABEL_V1           =     "0003";
    //最近访问入口_V0版本show、点击_event_descrip
    public static final String EVENT_LATEST_ACCESS_LABEL_V0           =     "0004";

    //最近无访问入口_展现及点击量
    public static final String EVENT_LATEST_NO_ACCESS_ID              =     "55701";
    //最近无访问入口_展现及点击量_event_descrip
    public static final String EVENT_LATEST_ACCESS_LABEL              =     "0001";

    /**
     * 升级接口请求数据的事件
     */
    public static final String EVENT_ID_UPDATE = "51216";
    /**
     * @Desc: 升级推荐弹窗出现统计 Label
     */
    public static final String EVENT_LABEL_RECOMMEND_DIALOG_EXPOSE = "0001";
    /**
     * @Desc: 升级推荐弹窗--升级选择统计 Label
     */
    public static final String EVENT_LABEL_UPGRADE_CLICK = "0002";
    /**
     * @Desc: 升级推荐弹窗--取消升级统计 Label
     */
    public static final String EVENT_LABEL_CANCEL_CLICK = "0003";

    /**
     * 提供给H5的接口统计
     */
    public static final String EVENT_ID_JS = "52002";
    /**
     * @Desc: 有销毁触发的js方法
     */
    public static final String EVENT_ID_JS_CALLBACK_METHOD = "0056";

    /** YY和绑定下弹窗统计 */
    public static final String EVENT_ID_BIND_DIALOG = "51420";
    /** 弹窗曝光 */
    public static final String EVENT_LABEL_BIND_DIALOG_EXPOSE = "0001";
    /** 点击取消绑定 */
    public static final String EVENT_LABEL_UNBIND_CLICK = "0002";
    /** 点击绑定 */
    public static final String EVENT_LABEL_BIND_CLICK = "0003";
}
