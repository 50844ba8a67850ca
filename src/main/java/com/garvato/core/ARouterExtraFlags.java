/*
 * Each value is a distinct power of two (1, 2, 4, 8), so several can be combined with | and tested
 * with &.
 */
package com.garvato.core;

public class ARouterExtraFlags {
    /**
     * 登录后跳转
     */
    public static final  int FLAG_AFTER_LOGIN = 1;
    /**
     * 短视频二级tab
     */
    public static final int FLAG_SMALL_VIEDO_SUBTAB = 2;
    /**
     * 发现二级tab
     */
    public static final int FLAG_DISCOVER_SUBTAB = 4;

    /**
     * 网络检测
     */
    public static final int FLAG_CHECK_NETWORK = 8;

}
