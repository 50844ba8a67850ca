/*
 * Plain data holder for first-recharge state: display and flash flags, first-payment status,
 * registration date and payment count.
 */
package com.yy.mobile.ui.firstrecharge.core;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class FirstRechargeInfo {
    //是否需要显示
    public boolean isNeedShow;

    //是否显示抖动
    public boolean isShowFlash;

    //是否第一次充值
    public boolean isFirstPay;

    //注册时间
    public int regDate;

    //充值次数
    public int payTimes;
}
