/*
 * Gathers the constants of the shenqu module. Each nested interface extends the interface of the
 * same name in HomeShenquConstant, so code that reads ShenquConstant.Key or
 * ShenquConstant.ToActivity sees both the inherited and the added values. A field declared here
 * with an inherited name would hide the inherited one when read through this class. Besides the
 * int codes for sources, camera flows and tabs, the class holds string keys, activity targets,
 * start-action names and a three-value Type enum.
 */
package com.garvato.core.shenqu;

/**
 * 神曲模块的常量
 */
public class ShenquConstant extends HomeShenquConstant {

    /******************start********基本常量**********************/
    // 播放器
    public static final String PLAYER_CORE_PREFIX = "playercore";

    /******************end********基本常量**********************/

    /******************start********ShenQuSource**********************/
    public interface ShenQuSource {
        /**
         * Source codes run without gaps from 1 to 9, and each value is distinct.
         */
        int PUSH = 1;          // 美聊推荐的push
        int BRIGHTTAB = 2;     // 萌新tab
        int SEARCH = 3;        // 搜索
        int COMOM_WORKS = 4;   //  UGC视频 作品
        int ANCHOR_WORKS = 5;  // UGC视频 主播作品
        int PERSONPROFILR = 6; // 个人首页
        int PROFILE = 7;
        int CAREMOMENT = 8;  //主播动态
        int MOMENTLIST = 9;  //个人动态
    }
    /******************end********ShenQuSource**********************/

    /******************start********不同模块，不同部分的业务常量**********************/
    /**
     * 拍摄流程策略
     */
    public interface CameraWorkFlowStrategy extends HomeShenquConstant.CameraWorkFlowStrategy{
        /**
         * 旧版-录制
         */
        int RECORD = 1;
        /**
         * 旧版-本地导入
         */
        int LOCAL = 2;
        /**
         * 旧版-时光相册导入
         */
        int PHOTO = 3;
        /**
         * 作品（草稿箱）
         */
        int WORK = 4;
        /**
         * 我的作品内编辑
         */
        int EDIT = 5;
        /**
         * 我的作品内重新发布
         */
        int RELEASE = 6;
        /**
         * 流程（H5）-录制
         */
        int WEB_RECORD = 11;
        /**
         * 流程（H5）-本地导入
         */
        int WEB_LOCAL = 12;
        /**
         * 流程（H5）-时光相册导入
         */
        int WEB_PHOTO = 13;
        /**
         * 回应帖录制
         */
        int TOPIC_JUMP_RECORD = 21;
        /**
         * 回应帖本地导入
         */
        int TOPIC_JUMP_LOCAL = 22;
        /**
         * 回应帖相册录入
         */
        int TOPIC_JUMP_PHOTO = 23;
        /**
         * 从动态页面录制
         */
        int DYNAMIC_RECORD = 31;
        /**
         * 从动态页面本地导入
         */
        int DYNAMIC_LOCAL = 32;
        /**
         * 从动态页面相册录入
         */
        int DYNAMIC_PHOTO = 33;
        /**
         * 动态页工作流
         */
        int DYNAMIC_WORK = 34;
    }

    /**
     * Fields of an interface are always public static final. The explicit static final on some of
     * the lines below changes nothing, so constants with and without it behave alike. String
     * values that serve as keys must stay distinct, because two constants sharing one string would
     * read and write the same entry.
     */
    public interface Key extends HomeShenquConstant.Key {
        String UID = "uid";
        String GENDER = "gender";
        String QUPAIUID = "QuPaiUid";
        String YYUID = "key_yyuid";
        String SHORT_VIDEO_URL = "videoUrl";
        String SHORT_VIDEO_ID = "shenquId";
        String SHORT_VIDEO_DPI = "dpi";
        String SHORT_VIDEO_EXTEND = "extend";
        String NAV_ID = "NAV_ID";
        String KEY_COUNT = "count";
        String TOPIC_GROUP = "group_topic";
        String TOPIC_VIDEO = "video_topic";
        String EXTRA_KEY_PLAY_SNAPSHORTURL = "extra_key_play_snapshort_url";
        String EXTRA_KEY_PLAY_ALGORITHMTYPE = "extra_key_play_algorithmtype";
        String EXTRA_KEY_PLAY_FROM = "extra_key_play_from";
        String EXTRA_KEY_SOURCE = "extra.key.source";
        String KEY_SMALL_VIDEO_LIST_FOR_SCROLL = "key_small_video_list_for_scroll";
        String KEY_AUTHOR_UID = "KEY_AUTHOR_UID";
        String EXTRA_KEY_PLAY_USER_LOGO_URL = "extra_key_play_user_logo_url";
        String EXTRA_KEY_PLAY_USER_LOGO_INDEX = "extra_key_play_user_logo_index";
        String EXTRA_KEY_PLAY_LABEL_TYPE = "extra_key_play_label_type";
        String EXTRA_KEY_PLAY_LABEL_NAME = "extra_key_play_label_name";
        String EXTRA_SEARCH_KEY_WORD = "keyword";
        String EXTRA_SEARCH_HITANCHOR = "extra_search_hitanchor";
        String EXTRA_KEY_OFFSET = "OFFSET";
        String EXTRA_KEY_PAGE_SIZE = "PAGE_SIZE";
        String EXTRA_KEY_STAR_TAB_TYPE = "STAR_TAB_TYPE";
        String EXTRA_KEY_TOKEN = "TOKEN";
        String EXTRA_KEY_MODULE_BIZ = "extra_key_module_biz";
        String EXTRA_KEY_MODULE_TYPE = "extra_key_module_type";
        String SHENQU_MAIN_FRAGMENT = "shenqu_main_fragment";
        String EXTRA_MAIN_SHENQU_TAB = "extra_main_shenqu_tab";
        String KEY_CAMERA_WORKFLOW_STRATEGY = "key_camera_workflow_strategy";
        String KEY_FROM_TOPIC = "key_from_topic";
        String KEY_JUMP_TO_PATH = "key_jump_to_path";
        String KEY_JUMP_FROM_PATH = "key_jump_from_path";
        /**
         * This equals CameraWorkFlowStrategy.LOCAL, which is also 2. The workflow codes follow a
         * tens pattern where the last digit 1 means record, 2 local and 3 photo. For example,
         * TOPIC_JUMP_LOCAL is 22 and DYNAMIC_LOCAL is 32. Changing one of these values without the
         * others breaks that correspondence.
         */
        int CAMERA_WORKFLOW_STRATEGY_LOCAL = 2;
        /**
         * These string values use a dotted prefix, unlike the short keys above. Any code that
         * looks them up must use the same constant rather than retype the text.
         */
        static final String EXTRA_UGC_VIDEO_ID ="com.yy.mobile.ui.ugc.video_id";
        static final String EXTRA_UGC_VIDEO_URL = "com.yy.mobile.ui.ugc.video_url";
        static final String EXTRA_UGC_VIDEO_DPI = "com.yy.mobile.ui.ugc.video_dpi";
        static final int REQUEST_CODE_FOLLOW =33;
        static final String  EXTRA_UGC_VIDEO = "com.yy.mobile.ui.ugc.video";
        static final String  FRAGMENT_TAG = "com.yy.mobile.ui.ugc.vieo.tag";





        // 神曲-作品
        static final String EXTRA_SHENQU_ID = "com.yy.mobile.ui.shenqu.shenqu_id";
        // 神曲-作品播放类型-WEB
        static final int SONG_TYPE_VIDEO = 127;
        static final String EXTRA_COME_FROM_ID = "com.yy.mobile.ui.shenqu.come_from_id";
        String PARAM_VIDEO_URL = "param_video_url";


        static final String VIDEO_COMMUNITY_TAB = "VideoCommunityTab";
        /**
         * Tab indices for the video community, numbered from 0: card is 0, square is 1 and follow
         * is 2.
         */
        final static int VIDEO_CARD_TAG = 0;//卡片
        final static int VIDEO_SQUARE_TAG = 1;//广场
        final static int VIDEO_FOLLOW_TAG = 2;//关注
        final static String FRAGMENT_TYPE = "fragment_type";
        static final String FORMAT_URL = "garvato://Shenqu/TV/D/resid/url";

        //记录从引导页跳转
        String SHENQU_ME_VIDEO_JUMP_FROM = "shenqu_me_video_jump_from";

    }

    /**
     * 小视频来源
     */
    public interface SmallVideoSourceFrome extends HomeShenquConstant.SmallVideoSourceFrome {
        /**
         * Codes are unique but not contiguous. For example, 11, 12, 19 to 22, 24, 25 and 32 to 38
         * are unused, so code can't treat them as a dense index. A new source needs a value that
         * no constant here or in the parent interface already uses.
         */
        static final int SOURCE_EMPTY = 0;           //应该不会使用
        static final int SOURCE_SQUARE = 1;          //广场
        static final int SOURCE_ATTENTION = 2;       //关注
        static final int SOURCE_PRESON = 3;          //个人首页
        static final int SOURCE_RECOMMED = 4;        //推荐（主播主页）
        static final int SOURCE_SEARCH = 5;          //搜索
        static final int SOURCE_SHENQU = 6;          //神曲
        static final int SOURCE_TOPIC_HOT = 7;       //话题热门
        static final int SOURCE_TOPIC_LATEST = 8;    //话题最新
        static final int SOURCE_SMAE_CITY = 9;       //同城
        static final int SOURCE_FUN_VIDEO = 10;      //fun微博
        static final int SOURCE_CENTER_DYNAMIC = 13;  //个人中心动态列表
        static final int SOURCE_CENTER_VIDEO = 14;    //个人中心视频作品
        static final int SOURCE_MESSAGE_NOTIFY = 15;//消息通知
        static final int SOURCE_RANK_H5 = 16;       //排行榜
        static final int SOURCE_UNKNOWN_SOURCE = 17;//未知来源
        static final int SOURCE_TOPIC_TAB = 18;     //话题-新发布入口
        static final int SOURCE_LIVE_ROOM_RECOMMEND = 23;  //直播间美聊
        static final int SOURCE_INDEX_PAGE  = 26;    // 首页作品来源
        static final int SOURCE_MOMENT  = 27;
        static final int SOURCE_SUBSCRIBE_TWO_TAB = 28;     //订阅-二级标签（生活，营销等）
        int SOURCE_SUBSCRIBE_TAB = 29;        // 订阅-一级标签（影秀娱乐等）
        int SOURCE_LIVEROOM_MOMENT = 30;        //直播间动态
        /**
         * Marks entries opened by tapping load more once the list has scrolled to its end.
         */
        int SOURCE_LOAD_MORE = 31;//列表滚动到底部时点击加载更多
        int SOURCE_LIVEROOM_BRIGHT_POINT  = 39;    //直播间作品来源
        int SOURCE_LIVEROOM_NOT_LIVING_JUMP  = 40;    //直播间未开播跳转c2c
        int SOURCE_STAR_TAB  = 41;    //直播-明星商团推荐作品
    }

    /**
     * Each target is a distinct string, so it has to be matched exactly as written.
     */
    public interface ToActivity extends HomeShenquConstant.ToActivity {
        String SHENQU_VIDEO_SQUARE = "ToActivityShenquVideoSquare";
        String SHENQU_MAIN = "ToActivityShenquMain";
        String SHENQU_LIKEEDLIST = "ToActivityShenquLikedList";
        String PRODUCTION = "ToActivityProduction";
        String VIDEOLOCAL = "ToActivityVideoLocal";
        String MY_SHENQU_INFO = "ToActivityMyShenquInfo";
        String VIDEO_TOPIC_GROUP   = "ToActivityVideoTopicGroup";
        String TINY_VIDEO_TOPIC   = "ToActivityTinyVideoTopic";
        String VIDEO_TOPIC_GROUP_VIA_MAIN = "ToActivivyVideoTopicGroupViaMain";
        String UGC_VIDEO_VIA_MAIN="ToActivityUGCVideoViaMain";
        String PLAY_SHORT_VIDEO="ToActivityShortVideoDisplay";
        String SHORT_VIDEO_RECORD= "ToActivityVideoRecord";
        String ME_SHORT_VIDEO="ToActivityMeVideo";
        String OTHER_SHORT_VIDEO="ToActivityOtherVideo";
    }

    /**
     * None is declared first, so its ordinal is 0. Shenqu and ShortVideo follow with ordinals 1
     * and 2. Reordering the constants changes every ordinal.
     */
    public enum Type {None, Shenqu, ShortVideo}

    /**
     * All start actions share the prefix "SHENQU_ACTION_" and differ only in their suffix.
     */
    public static final String START_ACTION_SHENQU_LIST = "SHENQU_ACTION_SHENQU_LIST";
    public static final String START_ACTION_SHORTVIDEO_LIST = "SHENQU_ACTION_SHORTVIDEO_LIST";
    public static final String START_ACTION_SHORTVIDEO_TOPIC = "SHENQU_ACTION_SHORTVIDEO_TOPIC";
    public static final String START_ACTION_PLAY = "SHENQU_ACTION_PLAY";

    public static final String START_ACTION_VIDEO_RECORD = "SHENQU_ACTION_VIDEO_RECORD";

    public static final String START_ACTION_ME_SHORT_VIDEO = "SHENQU_ACTION_ME_SHORT_VIDEO";

    //别人主页视频
    public static final String START_ACTION_OTHER_SHORT_VIDEO = "SHENQU_ACTION_OTHER_SHORT_VIDEO";

    /**
     * The key string is just "KEY", so any other lookup that also uses "KEY" would address the
     * same entry.
     */
    public static final String JUMP_TO_TARGET = "KEY";
}
