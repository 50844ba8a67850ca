package com.garvato.core.richgroup;

/**
 * The query methods return void, while the getters return values directly.
 */
public interface IRichGroupCore {

    /**
     * 获取当前登录用户的战队信息
     * @return RichGroupInfo.
     */
    RichGroupInfo getCurrentUserGroupInfo();

    /**
     * 当前用户是否有战队
     * @return 是否有战队
     */
    boolean isHaveGroup();

    /**
     * 查询指定用户的战队信息
     * @param uid 用户uid
     */
    void queryCurrentUserGroupInfo(long uid);

    /**
     * 是否是真爱战队艺人
     * @return true 是  false 不是
     */
    boolean isCurrentAnchorTrueLove();

    /**
     * 自查询战队信息
     */
    void chackCurrentUserGroupInfo();

    /**
     * 查询勋章数据
     */
    void queryMedalConfig();

    /**
     * 通过等级和类型查询战队勋章logo
     * @param groupType
     * @param medalLevel
     */
    RichGroupMedalUrls getMedalUrls(int groupType,int medalLevel);

    /**
     * 战队旗帜下载链接获取
     * @param flagLevel  旗帜等级
     */
    RichGroupMedalUrls getFlagUrls(int flagLevel);

}
