/*
 * Holds only constants for the mobile live screens, and computes nothing. These are action names,
 * key strings, route names and int codes. The nested Key and ToActivity interfaces group key
 * strings and route strings, and their fields are implicitly final. Many top-level fields are
 * public static without final, so any assignment elsewhere changes the value for every later
 * reader. Several similar names map to different strings, so code must reference the exact
 * constant rather than retype a value.
 */
package com.garvato.core.mobilelive;

/**
 * @brief 移动直播常量类
 */
public class MobileLiveConstant {

    /**
     * start-触发起移动直播界面动作
     */
    public static final String START_ACTION_LIVE_ROOM = "START_ACTION_LIVE_ROOM";
    /**
     * Each START_ACTION_ value is the same text as its field name.
     */
    public static final String START_ACTION_MOBILE_LIVE = "START_ACTION_MOBILE_LIVE";

    public static final String START_ACTION_REPLAY = "START_ACTION_REPLAY";
    public static final String START_ACTION_MULTI_MIC = "START_ACTION_MULTI_MIC";
    public static final String START_ACTION_REVENUE = "START_ACTION_REVENUE";

    public static final String LIVE_ACTION_TURN_CHAIR = " LIVE_ACTION_TURN_CHAIR";

    /**
     * The value is "KEY", not the field name, so searching for the name finds no matching string.
     */
    public static final String JUMP_TO_TARGET = "KEY";

    public static final String GAME_SHOW_TYPE = "GAME_SHOW_TYPE";
    /**
     * Plain int codes 0, 1 and 2, kept next to the GAME_SHOW_TYPE key string; each is distinct, so
     * a switch can branch on them.
     */
    public static final int GAME_SHOW_TYPE_CHOSEKEY = 0;
    public static final int GAME_SHOW_TYPE_RANDOMREKEY = 1;
    public static final int GAME_SHOW_TYPE_CHALLENGEKEY = 2 ;

    /**
     * Interface fields are implicitly public static final, so unlike most top-level fields here
     * these cannot be reassigned.
     */
    public interface Key {
        // 用户ID
        String UID = "uid";
        // 子频道Id
        String CID = "cid";
        // 小频道ID
        String SID = "sid";
        // 用户昵称
        String TITLE = "title";
        // 回放ID
        String REPLAY_ID = "replayId";
        // 播放地址
        String PLAY_URL = "playurl";
        // 主播直播还是用户观看直播
        String MOBILE_TYPE = "mobileType";
        // 节目ID
        String PROGRAM_ID = "programId";
        // 截图地址
        String SCREEN_SHOOT_URL = "screenShootUrl";
        // 前置或后置摄像头
        String IS_CAMERA_FRONT = "isCameraFront";
        // 直播模式-竖版还是横版
        String IS_LANDSCAPE = "isLandscape";
        //错误信息
        String ERROR_MSG = "errorMsg";
        //是否是绿色通道
        String IS_GREEN_CHANNLE = "is_green_channle";
        //闪屏进入
        String PLAY_ENTRANCE = "play_entrance";

        /**
         * Key strings in this interface are camelCase, such as "isIntentReplay", while most
         * top-level keys are snake_case; the two styles never match each other.
         */
        String IS_INTENT_REPLAY = "isIntentReplay";

        // 主播被点赞的数量
        String PRAISE_NUM = "praiseNum";
        // 主播访客数
        String GUEST_NUM = "guestNum";
        // 主播被关注数量
        String GUANZHU_NUM = "guanzhuNum";
        // 直播时长
        String TIME_LENGTH = "timeLength";
        // 传递参数时需要使用
        String ANCHOR_ID = "anchorId";

        //移动直播时 观众观看直播
        int MOBILE_TYPE_MOBILE_WATCH_LIVE = 0;
        //移动直播时 主播开始直播
        int MOBILE_TYPE_MOBILE_ANCHOR_LIVE = 1;
        String BG_IMG_URL = "bgImgurl";
        String MOBILE_LIVE_TITLE = "mobileLiveTitle";
        String IS_LIVE_TURN = "isLiveTurn";
        //离开直播间的类型
        String LEAVE_TYPE = "LeaveType";

        String TID = "tid";

        //直播开始时间
        String TIME_START = "timeStart";
        //图片缩略图地址
        String IMG_URL = "imgUrl";

        //跳转到录播页面的路径
        String TO_MOBILE_LIVE_REPLAY_PATH = "toMobileLiveReplayPath";
        /**
         * CTYPE and CHANNEL_TYPE are different strings, "ctype" and "channelType", and are not
         * interchangeable.
         */
        String CTYPE = "ctype";
        String CHANNEL_TYPE = "channelType";
        // 是否被踢出
        String IS_KICK_OFF = "iskickoff";
        //价格详情页面-关闭页面时判断是否展示离开直播间
        String IS_PRICY_REASON = "isPricyReason";

        //from
        String FROM_KEY = "fromKey";
        String FROM_VALUE = "fromValue";
    }

    /**
     * Route strings mostly start with lowercase "to", but TO_SWIVELCHAIR_ACTIIVITY is
     * "ToSwivelChairActivity", so case-sensitive comparisons must use the constant itself.
     */
    public interface ToActivity {
        //跳转到移动多人连麦的页面
        String MOBILE_LIVE_MULTI_MIC = "toMobileLiveMultiMicActivity";
        //跳转到移动录播界面
        String MOBILE_LIVE_REPLAY_WITH_TITLE = "toMobileLiveReplayWithTitle";
        //跳转到移动直播直播间根据CId和Ctype
        String MOBILE_LIVE_WITH_CID_AND_CTYPE = "toMobileLiveWithCidAndCtype";
        //跳转到摄像头预览Activity
        String CAMERA_PREVIEW_ACTIVITY = "toCameraPerviewActivity";
        //跳转到移动-转盘界面
        String TURN_TABLE_ATTACHED_ACTIVITY = "toTurnTableAttachedActivity";
        //进入移动直播付费界面失败后离开
        String MOBILE_LIVE_PRICY_LEAVE = "toMobileLivePricyLeave";
        //进入个人页面
        String MOBILE_LIVE_PERSONAL_REPLAY_ACTIVITY = "toMobileLivePersonalReplayActivity";
        //进入个人录播页面
        String MOBILE_LIVE_PERSONAL_REPLAY_ACTIVITY_PATH = "toMobileLivePersonalReplayActivityPath";
        //回放页面带着横版直播间
        String MOBILE_REPLAY_LEAVE_WITH_LANDSCAPE_LIVE = "toMobileReplayLeaveWithLandscapeLive";
        // 观众
        String MOBILE_LIVE_WITH_CID_OF_GUEST = "toMobileLiveWithCidOfGuest";
        //进入转椅页面
        String TO_SWIVELCHAIR_ACTIIVITY = "ToSwivelChairActivity";
    }

    /**
     * From here the String and int fields lack final, except those declared final explicitly, so
     * their values can change at run time.
     */
    public static String MOBILE_LIVE_KICKOFFLEAVE = "mobile_live_kickoff";
    public static String MOBILE_LIVE_STYLE = "mobile_live_style";
    public static String MOBILE_LIVE_KICKOFF_ERRORMSG = "mobile_live_kickoff_msg";
    public static String MOBILE_REPLAY_LIVE_STYLE = "mobile_replay_live_style";

    public static String MOBILE_LIVE_PRAISE_NUM = "mobile_live_praisenum";
    public static String MOBILE_LIVE_TIMELENGTH = "mobile_live_timelength";
    public static String MOBILE_LIVE_GUESTNUM = "mobile_live_guestnum";
    public static String MOBILE_LIVE_ANCHORUID = "mobile_live_uid";
    public static String MOBILE_LIVE_GUANZHUNUM = "mobile_live_guanzhunum";

    public static String MOBILE_LIVE_PLAY_TIME = "mobile_live_play_time";
    /**
     * The field name mixes case, Mobile_LIVE_INFO, and references must match that casing exactly.
     */
    public static String Mobile_LIVE_INFO = "mobile_live_mobileinfo";
    /**
     * Three title keys exist: this "mobile_live_title", Key.MOBILE_LIVE_TITLE "mobileLiveTitle"
     * and TITLE_KEY "mobile_live_title_key". A value stored under one is not found under another.
     */
    public static String MOBILE_LIVE_TITLE = "mobile_live_title";


    public static String MOBILE_LIVE_ERROR_MSG = "mobile_live_error_msg";
    public static String MOBILE_LIVE_IS_SHOW_DIALOG = "mobile_live_is_show_dialog";

    public static String MOBILE_LIVE_DIALOG_ERROR_MSG = "mobile_live_dialog_error_msg";

    /**
     * Unlike its neighbours, this key is final.
     */
    public static final String CAMERA_FACING = "camera_facing";

    public static String MOBILE_LIVE_REPLAY_ID = "mobile_live_replay_id";
    public static String MOBILE_LIVE_REPLAY_BGIMG = "mobile_live_replay_bg_img";
    public static String MOBILE_LIVE_REPLAY_URL = "mobile_live_replay_url";
    public static String MOBILE_LIVE_REPLAY_TITLE = "mobile_live_replay_title";
    public static String MOBILE_LIVE_TYPE_TURN = "mobile_live_type_turn";
    public static String MOBILE_LIVE_LEAVE_TYPE = "mobile_live_leave_type";

    public static String MOBILE_LIVE_TOPCHANNEL_ID = "mobile_live_topchannel_id";
    public static String MOBILE_LIVE_SUBCHANNEL_ID = "mobile_live_subchannel_id";
    public static String MOBILE_LIVE_START_TIME = "mobile_live_start_time";
    public static String MOBILE_LIVE_LANDSCAPE = "mobile_live_landscape";
    public static String DESCANT_TOP_SID = "descant_top_sid";
    public static String DESCANT_SUB_SID = "descant_sub_sid";
    public static String MOBILE_LIVE_KICKOFFLEAVE_BY_PRICY = "mobile_live_kickoff_by_pricy";

    public static final String EXTRA_START_FROM_ANCHOR_PER = "EXTRA_START_FROM_ANCHOR_PER";
    /**
     * The local and web photo keys are separate strings, so both values can be carried side by
     * side.
     */
    public static final String PHOTO_LOCAL_URL_KEY = "take_pic_local_path_key";
    public static final String PHOTO_WEB_URL_KEY = "take_pic_web_path_key";

    public static final String TITLE_KEY = "mobile_live_title_key";

    public static final String WEB_URL = "yyweburl";

    /**
     * Int codes for the entry that led into the replay page, next to
     * Key.TO_MOBILE_LIVE_REPLAY_PATH. They range from 1 to 18, but 4 and 17 belong to no constant
     * here, so they are not contiguous indexes.
     */
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_PUSH = 1;
    // 由导航平台导入点击详情时进入的录播
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_TAB = 2;
    // 由Banner平台导入点击详情时进入的录播
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_BANNER = 3;
    // 由个人信息导入点击详情时进入的录播
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_NORMAL_USER_INFO = 5;
    // 由主播个人信息导入点击详情时进入的录播
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO = 6;
    // 由个人信息导入点击我的回播进入的列表
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_MINE_REPLAY = 7;
    // 由动态模块导入点击详情时进入的录播
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_MOMENT = 8;
    // 由内容推荐模块导入
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_CONTENT_RECOMMEND = 9;
    // 由个人信息页动态导入
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_USERINFO_MOMENT= 10;
    /**
     * Codes 11 to 14 carry no comment, and each is distinct from every other path code in this
     * list.
     */
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_LEAVE= 11;
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_SEARCH_ALL= 12;
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_SEARCH_PAGES= 13;
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_SEARCH_LIVING= 14;
    // 记录进入录播页的路径-关注页
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_CARE_MOMENT = 15;
    // 直播间
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_LIVING_ROOM = 16;

    /**
     * 18 is the highest path code here.
     */
    public static int TO_MOBILE_LIVE_REPLAY_PATH_BY_LIVING_ROOM_NOT_LIVING= 18;


    /**
     * Size limits as plain counts. The update and remove caps of 30 are separate values from the
     * 400 list cap.
     */
    public static int ONLINE_UID_LIST_SIZE_MAX = 400;

    public static int ONLINE_UPDATE_SIZE_MAX = 30;
    public static int ONLINE_REMOVE_SIZE_MAX = 30;
    //默认300秒
    public static int PUSH_ONLINE_USER_RECEIVE_INTERVAL = 300;

    /**
     * This "is_camera_front" differs from Key.IS_CAMERA_FRONT, "isCameraFront", so the two are not
     * interchangeable.
     */
    public static String IS_CAMERA_FRONT = "is_camera_front";

    // 添加移动直播间跳转
    // 个人页
    public static final String FROMPERSONPAGE = "personpage";
    public static final String CLICK_TYPE_ME = "click_type_me";

    /**
     * Orientation codes: 0 leaves rotation free, 1 forces landscape and 2 forces portrait.
     */
    public static final int FORCE_SCREEN_ORIENTATION_FREE = 0;
    public static final int FORCE_SCREEN_ORIENTATION_LANDSCAPE = 1;
    public static final int FORCE_SCREEN_ORIENTATION_PORTRAIT = 2;

    // 直播间主播位可滑动频道状态
    public static final int LIVE_SWIPE_CHANNEL_STATE_FREE = 0;
    /**
     * Numerically 3 equals 1 | 2, so a bitwise AND can test a state. For example, 3 & 1 is
     * nonzero, meaning up is blocked, and 3 & 2 is nonzero, meaning down is blocked.
     */
    public static final int LIVE_SWIPE_CHANNEL_STATE_FORBID_TOUP = 1;
    public static final int LIVE_SWIPE_CHANNEL_STATE_FORBID_TODOWN = 2;
    public static final int LIVE_SWIPE_CHANNEL_STATE_FORBID_TOUPDOWN = 3;

}
