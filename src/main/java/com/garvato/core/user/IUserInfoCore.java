package com.garvato.core.user;

import com.yy.mobile.annotation.ImplementationInfo;

import io.reactivex.Single;

/**
 * Lookups for this interface resolve to UserInfoCoreImpl in the "main" plugin.
 */
@ImplementationInfo(pluginName = "main", implClassName = "UserInfoCoreImpl")
public interface IUserInfoCore {
    /**
     * 查询趣拍信息(card和gallery)
     *
     * @param uid
     */
    void requestQupaiInfo(final long uid);

    /**
     * 查询贴子信息
     *
     * @param uid
     */
    void requestTieziInfo(final long uid);

    /**
     * 根据用户ID查询兔牙详情
     *
     * @param uid
     */
    void requestShenquInfo(long uid);

    /**
     * 查询作品的信息
     *
     * @param uid
     */
    void requesetGalleryInfo(long uid);

    /**
     * 查询点赞的数量
     *
     * @param uid
     */
    void requestTaLikeCount(long uid);

    /**
     * 查询用户实名和性别认证情况
     *
     * @param uid
     */
    void requesetVerifyStatus(long uid);

    /**
     * 查询用户实名和性别认证情况
     *
     * @param uid
     */
    Single<Integer>  requestUserVerifyStatus(long uid);

    /**
     * 查询用户实名认证查询情况
     *
     * @param uid
     */
    void requestRealNameVerifyStatus(long uid);
    /**
     * 查询用户实名认证查询情况
     *
     * @param userId
     */
    void requesetVerifyStatus(long userId, boolean forceUpdate);

    /**
     * Returns an int status for uid rather than sending a request, unlike the request methods.
     */
    int responseAuthInfo(long uid);

    /**
     * 代运营获取主播信息 详情
     *
     * @param uid
     */
    void requestAgentPersonal(long uid);
}
