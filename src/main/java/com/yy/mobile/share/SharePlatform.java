package com.yy.mobile.share;

/**
 * The platforms a share can go to.
 */
public enum SharePlatform {
    Wechat,
    WechatMoments,
    QQ,
    QZone,
    Sina_Weibo
}
