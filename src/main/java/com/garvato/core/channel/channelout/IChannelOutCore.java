package com.garvato.core.channel.channelout;

import android.util.Pair;

import com.garvato.core.IBaseCore;
import com.garvato.core.mobilelive.AnchorReplayInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * 冷频道outcore core
 */

public interface IChannelOutCore extends IBaseCore {

    /**
     * 请求频道信息列表
     *
     * @param channelStatusId 目标频道id
     */
    void reqChannelInfoList(List<ChannelStatusId> channelStatusId);

    /**
     * 获取指定服务器频道信息
     *
     * @param topSid 服务器id
     */
    void reqChannelListById(long topSid);

    void reqMyChannelList();

    void reqMyChannelList(boolean isRefresh);

    /**
     * 是否有我的频道缓存
     */
    boolean hasMyChannelListCache();

    /**
     * 获取收藏列表
     */
    void requestFavorChannelList(boolean isRefresh);

    /**
     * 操作收藏频道
     *
     * @param isAdd 是否添加
     */
    void favorChannel(boolean isAdd);

    void isFavorChannel();


    /**
     * 频道直播状态
     */
    void queryChannelLivingStatus(List<ChannelStatusId> statusIds);

    /**
     * 请求主播的回放列表
     * @param anchorUid 主播uid
     * @param newPage 新页码
     * @param yyId  主播yyid
     * @return 回放相关信息
     */
    Flowable<AnchorReplayInfo> requestReplayData(long anchorUid, int newPage, int yyId);

    /**
     * 请求回放的弹幕信息
     * @param accessKey 口令
     * @return 弹幕列表
     */
    Flowable<List<String>> queryBarrageStrList(String accessKey);

    /**
     * 创建频道相关接口
     */
    Single<Integer> createChannel();

    /**
     * 获取可创建频道的数目相关接口
     */
    Single<Pair<Integer, Integer>> getRemainCreatableChannelNum();
}
