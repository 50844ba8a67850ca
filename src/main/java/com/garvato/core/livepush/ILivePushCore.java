/*
 * Declares the live-push subscription service. It covers requesting a user's subscription list,
 * reading cached lists by uid, and a queue of new-broadcast notices handed out one at a time. It
 * also holds red-dot and page-state flags, an animation listener and a stored time value. The
 * annotation names the implementing class and the plugin it belongs to.
 */
package com.garvato.core.livepush;

import com.yy.mobile.annotation.ImplementationInfo;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.ui.basicfunction.livenotice.uicore.ILiveNoticeingAnimationListener;

import java.util.LinkedList;
import java.util.List;

@ImplementationInfo(pluginName = "main", implClassName = "LivePushCoreImpl")
public interface ILivePushCore {

    /**
     * 订阅列表接口
     */
    void onLivePushList(long uid, int lastTime, int type);

    //获取缓存状态 key:uid 成功返回list，失败为null
    List<SubscriptionInfo> getLivePushCache(long k);


    //返回下一条信息
    SubscriptionInfo getLiveNoticeInfo();

    //返回广播队列，队列中有数据表示有新的消息推送
    LinkedList<SubscriptionInfo> getLiveNoticeAnamation();

    //是否需要展示小红点
    boolean getRedDotStyle();

    //展示小红点
    void showRedDot(boolean isResult);

    //关闭小红点
    void closeRedDot(boolean isClose);

    //清空swtich动画
    void clearLiveNoticeListAnimation();

    /**
     * 添加广播队列信息
     *
     * @param info 每一条推送的详细信息（订阅实体类）
     */
    void addLiveNoticeInfo(SubscriptionInfo info);


    /**
     * 设置消息开播广播状态监听
     */
    void onLiveNoticeLintener(ILiveNoticeingAnimationListener lintener);

    //清除消息监听
    void onClearLiveNoticeListener();

    /**
     * 设置 LiveNoticeActivity 页面状态
     */
    void onLiveNoticeListState(boolean LiveNoticePageState);

    //获取当前LiveNoticeActivity的状态
    boolean getLiveNoticeState();

    //订阅列表显示时弹框
    void setDisplayStateFirst(boolean state);

    boolean isDisplayedFirst();

    //强制重新请求
    void reinvokeNoticeReq();

    void removeNoticeReq();

    //获取配置信息
    void getTimeConfig();

    /**
     * Stores a long, while onLivePushList takes lastTime as an int, so passing the stored value
     * there needs a narrowing cast.
     */
    void setTime(long lastTime);

    /**
     * Read side of setTime.
     */
    long getTime();


}
