/*
 * Groups report codes into nested classes by role: channel, content type, text type, style and
 * upload type. Numbers repeat across groups. For example, 1 is Channel.TIEBA, ContentType.TIEBA,
 * Type.TEXT, Style.POLITICS and UpLoadType.TEXT, so a value means something only together with its
 * group.
 */
package com.garvato.core.report;

public class ReportConstant {

    /**
     * Values 1 to 6 are numerically equal to IReportCore's COMMON_REPORT_CHID codes 1 to 6.
     */
    public static class Channel {
        public static final int TIEBA = 1; //贴吧
        public static final int PHOTO = 2; //相册
        public static final int SHENQU = 3; //圈子
        public static final int CLIENT = 4; // 手游直播
        public static final int DUANPAI = 5; //短拍
        public static final int PC_CLIENT = 6;//PC直播
    }

    public static class ContentType {
        public static final int TIEBA = 1; //贴吧
        public static final int PHOTO = 2; //相册
        public static final int VIDEO = 3; //直播视频
        public static final int LIVING = 4; //游戏直播间
        public static final int COMMENT = 5; //评论
        public static final int DANMU = 6; //弹幕
        public static final int MOMENT = 7; //圈子
        public static final int IM_CONTENT = 8; //IM_CONTENT


    }

    public static class Type {
        public static final int TEXT = 1;
        public static final int IMG_TEXT_MIX = 2;
    }

    /**
     * Style codes run from 1 to 8 without gaps.
     */
    public static class Style{
        public static final int POLITICS = 1;
        public static final int VULGAR = 2; //色情低俗
        public static final int ADVERTISEMENT = 3; //广告推销
        public static final int ABUSE = 4; //谩骂引战
        public static final int OTHER = 5; //其他
        public static final int SOUND = 6;
        public static final int FRAUD = 7; //网络诈骗
        public static final int WXBUNIENESS = 8;
    }

    public static final String REPORT_PREFIX_DUANPAI = "rpt&RA@";

    /**
     * Upload codes run from 1 to 5; 1 and 2 share their numbers with Type.TEXT and
     * Type.IMG_TEXT_MIX.
     */
    public static class UpLoadType {
        public static final int TEXT = 1;
        public static final int PHOTO = 2;
        public static final int AUDIO = 3; //音频
        public static final int VIDEO = 4; //视频
        public static final int MOMENT = 5;
    }
}
