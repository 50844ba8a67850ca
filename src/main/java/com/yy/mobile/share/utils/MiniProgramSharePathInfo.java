/*
 * Plain holder for the values that MiniProgramShareUtils writes into a WeChat mini program share
 * path; all fields are public and mutable, and toString lists every field in declaration order.
 */
package com.yy.mobile.share.utils;

/**
 * 微信分享小程序Path中的参数
 */
public class MiniProgramSharePathInfo {

    /**
     * 频道id
     */
    public long sid;

    /**
     * 子频道id
     */
    public long ssid;

    /**
     * 当前登录用户id
     */
    public long uid;
    /**
     * 分享方 id
     */
    public long aid;

    /**
     * 直播间快照
     */
    public String snapshot;

    @Override
    public String toString() {
        return "MiniProgramSharePathInfo{" +
            "sid=" + sid +
            ", ssid=" + ssid +
            ", uid=" + uid +
            ", aid=" + aid +
            ", snapshot='" + snapshot + '\'' +
            '}';
    }
}
