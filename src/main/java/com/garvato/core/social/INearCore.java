/*
 * Declares the contract for a nearby-feature service: requesting and caching nearby live lists,
 * slip channel data, location activation and deletion, province lists and the selected location,
 * the uids of the current page, and a list of items gathered for statistics. Most request methods
 * return void, so their results must reach callers some other way. requestNearByLiveWithSingle
 * instead hands back an RxJava Flowable of the same event-args type. The getter and setter pairs
 * mean an implementation holds state that callers share, such as the nearby live list, uid list,
 * current item id and selected location.
 */
package com.garvato.core.social;

import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.garvato.core.channel.slipchannel.SlipChannelInfo;
import com.garvato.core.social.data.LiveItemInfo;
import com.garvato.core.social.data.ThreeLiveInfo;

import io.reactivex.Flowable;

import java.util.List;

public interface INearCore {

    // 直播
    void requestNearByLive(int cgi);

    /**
     * Unlike requestNearByLive, returns the nearby-live result as a Flowable, so a caller can
     * subscribe to it directly.
     */
    Flowable<ISocialCoreClient_onRequestNearByLive_EventArgs> requestNearByLiveWithSingle(int cgi);

    List<LiveItemInfo> getNearByLiveData();

    void setNearByLiveData(List<LiveItemInfo> data);

    void setSlipData(List<SlipChannelInfo> infos);

    List<SlipChannelInfo> getSlipData(SlipChannelInfo info);

    void notifyNearByHiddenChanged(boolean hidden);



    // 用户
    /**
     * 查询定位激活状态。
     */
    void queryActivateStatus();

    /**
     * 提交定位授权。
     */
    void submitActivateInfo();

    /**
     * 删除位置。
     */
    void delLbs();

    /**
     * 获取当前页 uid
     */
    List<Long> getUidList();

    void setUidList(List<Long> uidList);

    int getCurrentItemId();

    void setCurrentItemId(int currentItemId);

    boolean getIsBDLocationValid();

    /**
     * 获取未读消息文本
     */
    String getUnReadMsgTxt();

    /**
     * 设置 性别
     */
    void setmGender(int mGender);
    /**
     * 请求省份列表
     */
    void requestPrvList();

    /**
     * 获取 省份
     */
    String getGpsProvince();

    /**
     * 获取已选的位置
     */
    String getSelectedLocation();

    /**
     * 保存已选省份
     */
    void setSelectedLocation(String provinceCode);

    /**
     * 获取已选位置
     */
    String getHomeLiveNearBySelectedLocationName();

    /**
     * 获取已选位置 code
     */
    String getHomeLiveNearBySelectedLocationCode();

    /**
     *
     * @param locationName 已选位置 name
     * @param locationCode 已选位置 code
     */
    void setHomeLiveNearBySelectedLocation(String locationName, String locationCode);

    /**
     * 排序
     */
    void sortPrvList(List<String> prvList);

    /**
     * 获取缓存的直播列表
     */
    List<LiveItemInfo> getStoreLiveItemInfo();

    /**
     * Read, add and clear form one shared list; clearStatisticItemInfo empties what
     * addStatisticItemInfo has gathered.
     */
    List<ThreeLiveInfo> getStatisticItemInfo();

    void addStatisticItemInfo(ThreeLiveInfo info);

    void clearStatisticItemInfo();
}
