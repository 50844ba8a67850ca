/*
 * Declares the reporting service. It covers sending a content report with text, type, image urls
 * and extra values, and uploading screenshots. It also fetches and broadcasts chat-setting
 * screenshots, shows the report dialog, and has hooks for joining and leaving a channel for sound
 * reports. The annotation records plugin "main" and class name "ReportCoreImpl" for the
 * implementation.
 */
package com.garvato.core.report;

import android.app.Activity;
import android.content.DialogInterface;

import com.yy.mobile.annotation.ImplementationInfo;

import io.reactivex.Flowable;

import java.util.Map;

@ImplementationInfo(pluginName = "main", implClassName = "ReportCoreImpl")
public interface IReportCore {

    /**
     * Channel codes run 1 to 19, then jump to 31, 32, 41 and 50; code 10 is the general one
     * according to its comment.
     */
    int COMMON_REPORT_CHID_TIEBA = 1; //贴吧
    int COMMON_REPORT_CHID_ALBUM = 2; //个人相册
    int COMMON_REPORT_CHID_SHERQU = 3; //圈子
    int COMMON_REPORT_CHID_MOBILELIVE = 4; // 手游直播
    int COMMON_REPORT_CHID_TINYVIDEO = 5; // 短视频
    int COMMON_REPORT_CHID_PC = 6; // PC
    int COMMON_REPORT_CHID_ENTLIVE = 7; // 娱乐直播
    int COMMON_REPORT_CHID_ESPORT = 8; // YY电竞
    int COMMON_REPORT_CHID_ENTERTAINMENT = 9; // YY娱乐
    int COMMON_REPORT_CHID_UNKOWN = 10; // 通用
    int COMMON_REPORT_CHID_GAME = 11; // 游戏
    int COMMON_REPORT_CHID_MAKEFRIENDS = 12; // 交友
    int COMMON_REPORT_CHID_EDUCATION = 13; //教育
    int COMMON_REPORT_CHID_SNOW = 14; // 雪球
    int COMMON_REPORT_CHID_ECONOMICS = 15; //经济
    int COMMON_REPORT_CHID_UNDERCOVER = 16; //卧底
    int COMMON_REPORT_CHID_MOMENT = 17; //圈子 moment
    int COMMON_REPORT_CHID_MOBILE = 18; //手游
    int COMMON_REPORT_CHID_REPLAY = 19; //回放评论
    int COMMON_REPORT_CHID_MOBILELIVE_NORMAL = 31;
    int COMMON_REPORT_CHID_FORBID_USER_TEXT = 32;
    int COMMON_REPORT_CHID_IM_USER = 41; //新私信
    int COMMON_REPORT_CHID_WXBUNIESS = 50;

    void sendReport(int channelId, long contentId, int contentType, long toUid, String reportText, String reportType, String reportImgUrls, Map<String, String> extendValue);

    void uploadScreenshot(String tag, int sourceType, String content, String sceneInfo);

    /**
     * Unlike the tag-based overload, this one returns a Flowable that delivers a Result for the
     * uploaded file path.
     */
    Flowable<Result> uploadScreenshot(String filePath);

    void getChatSettingGetScreenShot(String contextTag);

    void broadChatSettingGetScreenShot(String contextTag, String screenShotPath);

    /**
     * A fresh Result has an empty, non-null url and the code -1 until it is filled in.
     */
    class Result {
        public String url = "";
        public int reuslt = -1;
    }

    /**
     * Takes a report item listener and a dismiss listener, and names the target by uid, hex uid
     * string and openId.
     */
    void showReportDialog(Activity activity, int channelId, long contentId, long toUid, String uidHexString, String openId, String inputTxt, Map<String, String> paramMap,
                          OnReportItemClickListener reportItemListener, DialogInterface.OnDismissListener dismissListener,  int sceneInfo);

    void onSoundReportJoinChannel();

    void onSoundReportonLeaveChannel();
}
