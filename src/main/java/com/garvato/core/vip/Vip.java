/*
 * Holds one user's VIP state as public mutable fields with defaults, where any positive level
 * means VIP. TIME groups three constants for an expiry state.
 */
package com.garvato.core.vip;

import java.util.HashMap;
import java.util.Map;

public class Vip  {
    public static class TIME{
        /**
         * 已到期
         */
        public static final int DEADLINE = 1;
        /**
         * 距离到期
         */
        public static final int DUE = 2;
        /**
         * 无关时间
         */
        public static final int NONE = 3;
    }


    public long userId = 0;
    /**
     * Any value above 0 counts as VIP in isVip; the default 0 means not VIP.
     */
    public int vipLevel = 0;
    public int vipResId = 0;
    /**
     * 选中气泡
     * */
    public int bubbleId = 0;
    /**
     * 是否展示VIP等级图标
     */
    public boolean showIcon = true;
    /**
     * vip积分
     * */
    public String vipScore;
    /**
     * 靓号id
     * */
    public int lianghaoid;
    /**
     * 已废弃
     */
    @Deprecated
    public String leftBubbleUrl;
    /**
     * 已废弃
     */
    @Deprecated
    public String rightBubbleUrl;

    /**
     * Vip 拓展属性
     */
    public Map<String, String> extendInfo = new HashMap<>();

    public Vip() {
    }

    public Vip(long userId) {
        this.userId = userId;
    }

    public boolean isVip() {
        return vipLevel > 0;
    }

    /**
     * extendInfo is left out of this string.
     */
    @Override
    public String toString() {
        return "Vip{" +
                "userId=" + userId +
                ", vipLevel=" + vipLevel +
                ", vipResId=" + vipResId +
                ", bubbleId=" + bubbleId +
                ", showIcon=" + showIcon +
                ", vipScore='" + vipScore + '\'' +
                ", lianghaoid='" + lianghaoid + '\'' +
                ", leftBubbleUrl='" + leftBubbleUrl + '\'' +
                ", rightBubbleUrl='" + rightBubbleUrl + '\'' +
                '}';
    }
}
