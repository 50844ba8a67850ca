package com.garvato.core.mobilelive;

import com.yy.mobile.annotation.ImplementationInfo;

import java.util.Map;

/**
 * @description: 主播推送邀请接口
 */

@ImplementationInfo(pluginName = "entlive", implClassName = "MobileLiveInvitePusCoreImpl")
public interface IMobileLiveInvitePushCore {
    //开启状态
    int STATUS_ENABLE = 1;
    //关闭状态
    int STATUS_DISABLE = 2;

    /**
     * 查询提醒邀请状态
     * @param status;  1: 开启； 2：关闭
     * */
    void queryPushPopStatus(int status);

    /**
     * 查询提醒邀请状态
     * @param status ;   1: 开启； 2：关闭
     * */
    void queryPushPopStatus(int status,boolean isWithInfo);

    /**
     * 主播发推送
     * */
    void anchorLivePushReq(String title, boolean isHaveSendToPush, Map<String,String>extra);

    /**
     * 设置未开播邀请发送状态
     * */
    void setHaveSendUnInvite(boolean isHaveSendUnInvite);

    /**
     * 保存主播封面
     * @param path 本地封面路径
     * */
    void saveLiveCover(String path);
}
