/*
 * Declares the service contract of the shenqu core. Its annotation names the plugin "shenqu" and
 * the implementation class "ShenquCoreImpl". Most methods start with req and return void, so a
 * caller gets nothing back from the call itself. A few getter and setter pairs keep shared state
 * in the implementation: the current shenqu id, a confirm-play flag and a label name. Other
 * methods hand out an alert manager, start share UI or test whether a Context belongs to the
 * module.
 */
package com.garvato.core.shenqu;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.annotation.ImplementationInfo;
import com.garvato.core.alertmonitor.ProxyAlertManager;

/**
 * <p> shenqu core 接口 </p>
 */
@ImplementationInfo(pluginName = "shenqu",
        implClassName = "ShenquCoreImpl")
public interface IShenquCore {

    /**
     * Fields of an interface are implicitly public static final, so every implementer and caller
     * sees these as constants. The song types pair with the string share types further down: 15
     * matches SHARE_SQ_TYPE "15", and 127 matches SHARE_VIDEO_TYPE "127".
     */
    int SONG_TYPE_SHENQU = 15;

    /**
     * 歌曲类型-WEB
     */
    int SONG_TYPE_VIDEO = 127;

    int DUANPAI_TOPIC_SEARCH = 115;
    //上传修改后的表情 version
    String EMOJI_FILTER_VERSION = "Android_3.11.0";
    //热门评论的版本号
    String HOT_COMMENT_FILTER_VERSION = "Android_3.11.0";
    //神曲tab的version
    String SHENQU_TAB_FILTER_VERSION = "Android_3.12.0";
    //分享version
    String SHENQU_SHARE_FILTER_VERSION = "Android_3.12.0";
    String VIDEO_INCLUDE_SHENQU = "include_sq";
    //分享通道量
    String SHARE_SQ_TYPE = "15";
    String SHARE_VIDEO_TYPE = "127";

    void reqAddShenquFavor(final long songId);

    void reqCancelShenquFavor(final long songId);

    void reqQueryShenquFavorCount(final long songId);

    void reqQueryVideoTotalLikeCount(final long songId);

    void reqQueryShenquFavorList(final long songId, final int from, final int to);

    void reqQueryMyFollowList(final int from, final int to);

    void reqCheckShenquMyFollow();

    void reqAddShenquShare(final long songId);

    void reqQueryShenquTimePonitRank(final int type, final int from, final int to, final String token);

    void reqQueryShenquLatestRank(final int from, final int to);

    void reqQueryShenquInfo(final long songId);

    void reqQueryShenquTagRank(long tgid, int from, int to);

    void reqQueryShareRecommend();

    void reqQueryShareRecommendList();

    void reqQueryShenquTabListRank();

    void reqQueryShenquMainPageRank();

    void reqQueryShenquLeaderBoardListAllRank(int type, int from, int to);

    void reqQueryShenquDiscoverListAllRank(final int type, final String tag, final int from, final int to, int sonCount);

    void reqQueryShenquUserLikedListAllRank(final long songId, final int from, final int to);

    /**
     * This setter and getCurrentShenquId below share one value held by the implementation. A
     * reader sees whatever the last caller set.
     */
    void setCurrentShenquId(final long id);

    long getCurrentShenquId();

    /**
     * This getter and setConfirmPlay share one flag, so any caller can change what others read.
     */
    boolean isConfirmPlay();

    void setConfirmPlay(boolean isConfirmPlay);

    String getJSONSStr();

    void reqActivityJSONReq(String activityJSON);

    void reqAddShenquComment(long userNickName, long userAvatarIndex, int sourceType, String shenquId, String sourceTitle, boolean isAt);

    void reqDelShenquComment(long userNickName, long userAvatarIndex, boolean isAt);

    void reqShenquCommentList(final long userYyId, int from, int to);

    void reqShenquCommentCount(final long userYyId);

    void reqPQueryNewAnchorDetailPage(final long anchorUid, final int offset, final int pageSize);

    /**
     * 查询弹幕
     */
    void reqQueryShenquBarrage(final long shenquId, final int offset);

    /**
     * 查询配置信息
     */
    void reqQueryShenquBarrageConfig();

    /**
     * 增加点赞
     */
    void reqShenquCommentAddLike(final long userYyId, final long favo_count);

    void reqPGetLatestHundredHotReq(int from, int to);

    void reqProductionListReq(long yyid, int from, int to);

    /**
     * This is the only req method here that returns a value. It returns a String and, like the
     * others, takes the user id and a from/to range.
     */
    String reqNewProductionListReq(long yyid, int from, int to);

    void reqActiveFollowerListReq(int page, int limit);

    /**
     * Gives callers the ProxyAlertManager kept by the implementation, rather than a method call
     * for each alert.
     */
    ProxyAlertManager getAlertEventManager();

    void reqTinyVideoTopicList(String pageToken, int topicId, int from, int to);

    void reqTinyVideoGroupList(String pageToken, int groupTopicId, int from, int to);

    void reqVideoTopicMemberList(String groupChnnelId);

    void reqVideoTopicGroupIsFollow(final String groupChnnelId);

    /**
     * 群语音关注和取关
     */
    void reqVideoTopicGroupFollow(String groupCId, int follow);

    /**
     * 圈子  广场列表
     */
    void reqSquareList(String pageToken, int pageIndex, int topicId);

    /**
     * 我的，喜欢列表
     */
    void reqUserLikeList(long yyId, int from, int to);


    /**
     * 圈子  小视频热门群聊列表
     */
    void reqTopicHotGroupList(int def, int topicId);

    /**
     * 获取用户视频权限
     */
    void reqVideoUserRole(long yyId);

    /**
     * 视频主页-关注
     */
    void reqVideoAddFollowReq(long yyId);

    /**
     * 联系群主管理员
     */
    void reqContractGroup(long contentModelId, long topicId);

    /**
     * 获取话题圈的管理员列表以及群主
     */
    void reqTopicAdmin(long topicId);

    /**
     * 话题圈相关图片上传
     */
    void reqTopicImage(String fileTokenPrefix, long topicId, String session_id, String md5, String filePath);

    /**
     * 举报视频
     */
    void reqTopicReport(long topicId, String path, long seq);

    /**
     * 查询具体神曲标签作品数(顶部)
     */
    void reqShenquTagWorksCount(int tagId);

    //一些神曲或者小视频分享
    void shareShenqu(Context context, ShenquDetailMarshall shenquDetail, TextView shareTv, BaseAdapter adapter);

    /**
     * 当前下的作品来源
     * @param labelName
     */
    public void setLabelName(String labelName);

    /**
     * Takes a FragmentManager, so it needs a caller that has a live fragment host.
     */
    void showBasketballGameShare(FragmentManager fragmentManager, int activityId, String fileUrl);

    void requestAnchorCanUseCamera();

    void stopQueryTask();

    /**
     * The only query here that answers synchronously with a boolean, decided from the given
     * Context.
     */
    boolean inShenquModule(Context context);

    /**
     *
     * @param yyuId 要添加观看记录的用户id
     * @param ext 默认为空
     */
    void reqAddshenquWatchRecord(long yyuId,String ext);

    void reqUgcAnchorCompositionsCount(final long yyId);

}
