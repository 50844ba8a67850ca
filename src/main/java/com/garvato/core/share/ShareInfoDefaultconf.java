/*
 * Holds the built-in share texts for three sources (LIVE, SHENQU, DUANPAI) and two viewpoints
 * (MINE, OTHER). ShareInfoModle uses them whenever IShareInfoCore returns an empty item. The
 * WORDS, TITLE, DESC and WEIBOTOPC texts are fixed literals. The DESCFORMAT and TITLEFORMAT
 * templates are assembled in the static initializer from the ${...} placeholder fields. Those
 * templates are built once, at class initialization, so assigning a FILTER_ field later changes
 * none of them.
 */
package com.garvato.core.share;

public class ShareInfoDefaultconf {
    public static String DUANPAI_MINE_DEFAULT_DESC = "我在YY发了个小视频！路人一秒转粉，快来帮我点赞！YY直播20秒拍出生活好戏";
    public static String DUANPAI_MINE_DEFAULT_DESCFORMAT;
    public static String DUANPAI_MINE_DEFAULT_TITLE = "YY小视频";
    public static String DUANPAI_MINE_DEFAULT_TITLEFORMAT;
    public static String DUANPAI_MINE_DEFAULT_WEIBOTOPC = "#手机YY#";
    public static String DUANPAI_MINE_DEFAULT_WORDS = "YY直播20秒拍出生活好戏！";
    public static String DUANPAI_OTHER_DEFAULT_DESC = "这个YY小视频太好玩了！赶紧来围观！YY直播20秒拍出生活好戏！";
    public static String DUANPAI_OTHER_DEFAULT_DESCFORMAT;
    public static String DUANPAI_OTHER_DEFAULT_TITLE = "YY小视频";
    public static String DUANPAI_OTHER_DEFAULT_TITLEFORMAT;
    public static String DUANPAI_OTHER_DEFAULT_WEIBOTOPC = "#手机YY#";
    public static String DUANPAI_OTHER_DEFAULT_WORDS = "YY小视频20秒拍出生活好戏！";
    /**
     * These three placeholder tokens are matched literally by String.replace in ShareInfoModle, so
     * a template must contain them verbatim to be filled in.
     */
    public static String FILTER_ANCHORNAME = "${anchorName}";
    public static String FILTER_OBJECTTITLE = "${objectTitle}";
    public static String FILTER_SHAREWORDS = "${shareWord}";
    public static String LIVE_MINE_DEFAULT_DESC = "我行我直播，你行你也来！我正在YY直播，快来点赞围观呀";
    public static String LIVE_MINE_DEFAULT_DESCFORMAT;
    public static String LIVE_MINE_DEFAULT_TITLE = "YY直播";
    public static String LIVE_MINE_DEFAULT_TITLEFORMAT;
    public static String LIVE_MINE_DEFAULT_WEIBOTOPC = "#YY直播#";
    public static String LIVE_MINE_DEFAULT_WORDS = "我行我直播，你行你也来！";
    public static String LIVE_OTHER_DEFAULT_DESC = "这个YY直播有点意思！明明有才华，偏要靠颜值！";
    public static String LIVE_OTHER_DEFAULT_DESCFORMAT;
    public static String LIVE_OTHER_DEFAULT_TITLE = "YY直播";
    public static String LIVE_OTHER_DEFAULT_TITLEFORMAT;
    public static String LIVE_OTHER_DEFAULT_WEIBOTOPC = "#YY直播#";
    public static String LIVE_OTHER_DEFAULT_WORDS = "明明有才华，偏要靠颜值！";
    public static String SHENQU_MINE_DEFAULT_DESC = "我的歌声，就是这个世界最动人的情话！YY神曲，最赞的音乐试听盛宴！";
    public static String SHENQU_MINE_DEFAULT_DESCFORMAT;
    public static String SHENQU_MINE_DEFAULT_TITLE = "YY神曲";
    public static String SHENQU_MINE_DEFAULT_TITLEFORMAT;
    public static String SHENQU_MINE_DEFAULT_WEIBOTOPC = "#YY神曲#";
    public static String SHENQU_MINE_DEFAULT_WORDS = "YY神曲，最赞的音乐试听盛宴！";
    public static String SHENQU_OTHER_DEFAULT_DESC = "这首YY神曲超好听！YY神曲，最赞的音乐试听盛宴！";
    public static String SHENQU_OTHER_DEFAULT_DESCFORMAT;
    public static String SHENQU_OTHER_DEFAULT_TITLE = "YY神曲";
    public static String SHENQU_OTHER_DEFAULT_TITLEFORMAT;
    public static String SHENQU_OTHER_DEFAULT_WEIBOTOPC = "#YY神曲#";
    public static String SHENQU_OTHER_DEFAULT_WORDS = "YY神曲，最赞的音乐试听盛宴！";

    static {
        // Static initialization runs in textual order, so the FILTER_ fields declared above are
        // already set when these builders append them. The live MINE description becomes a fixed
        // prefix, then 【${objectTitle}】, then ${shareWord}.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("我正在YY直播【");
        sb2.append(FILTER_OBJECTTITLE);
        sb2.append("】");
        sb2.append(FILTER_SHAREWORDS);
        LIVE_MINE_DEFAULT_DESCFORMAT = sb2.toString();
        StringBuilder sb3 = new StringBuilder();
        // OTHER description templates open with ${anchorName}. MINE templates never contain it,
        // which is why ShareInfoModle substitutes the anchor name only when userLocation is not 0.
        sb3.append(FILTER_ANCHORNAME);
        sb3.append("带你走进Ta的直播【");
        sb3.append(FILTER_OBJECTTITLE);
        sb3.append("】");
        sb3.append(FILTER_SHAREWORDS);
        LIVE_OTHER_DEFAULT_DESCFORMAT = sb3.toString();
        // Live titles are only the share-words placeholder, so a live title never shows the object
        // title.
        LIVE_MINE_DEFAULT_TITLEFORMAT = FILTER_SHAREWORDS;
        LIVE_OTHER_DEFAULT_TITLEFORMAT = FILTER_SHAREWORDS;
        StringBuilder sb4 = new StringBuilder();
        // Shenqu templates wrap the title in 《》. ShareInfoModle removes the whole 《${objectTitle}》
        // token from a shenqu title when no title is given.
        sb4.append("《");
        sb4.append(FILTER_OBJECTTITLE);
        sb4.append("》");
        sb4.append(FILTER_SHAREWORDS);
        SHENQU_MINE_DEFAULT_TITLEFORMAT = sb4.toString();
        StringBuilder sb5 = new StringBuilder();
        sb5.append("《");
        sb5.append(FILTER_OBJECTTITLE);
        sb5.append("》");
        sb5.append(FILTER_SHAREWORDS);
        SHENQU_OTHER_DEFAULT_TITLEFORMAT = sb5.toString();
        StringBuilder sb6 = new StringBuilder();
        sb6.append(FILTER_ANCHORNAME);
        sb6.append("正在唱神曲《");
        sb6.append(FILTER_OBJECTTITLE);
        sb6.append("》");
        sb6.append(FILTER_SHAREWORDS);
        SHENQU_OTHER_DEFAULT_DESCFORMAT = sb6.toString();
        StringBuilder sb7 = new StringBuilder();
        sb7.append("我正在YY唱神曲《");
        sb7.append(FILTER_OBJECTTITLE);
        sb7.append("》");
        sb7.append(FILTER_SHAREWORDS);
        SHENQU_MINE_DEFAULT_DESCFORMAT = sb7.toString();
        // Duanpai wraps the title in 【】 like live. With an anchor name but no title,
        // ShareInfoModle swaps 【${objectTitle}】 for an exclamation mark.
        DUANPAI_OTHER_DEFAULT_DESCFORMAT = FILTER_ANCHORNAME + "正在小视频【" + FILTER_OBJECTTITLE + "】" + FILTER_SHAREWORDS;
        StringBuilder sb8 = new StringBuilder();
        sb8.append("我正在YY小视频【");
        sb8.append(FILTER_OBJECTTITLE);
        sb8.append("】");
        sb8.append(FILTER_SHAREWORDS);
        DUANPAI_MINE_DEFAULT_DESCFORMAT = sb8.toString();
        // Like live, duanpai titles consist only of the share words.
        DUANPAI_OTHER_DEFAULT_TITLEFORMAT = FILTER_SHAREWORDS;
        DUANPAI_MINE_DEFAULT_TITLEFORMAT = FILTER_SHAREWORDS;
    }

    /**
     * The body is empty. Calling it still forces the class to initialize, which runs the static
     * block and builds the templates.
     */
    public static void init() {
    }
}
