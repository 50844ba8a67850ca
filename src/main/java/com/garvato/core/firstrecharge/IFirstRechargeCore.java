/*
 * Declares the first-recharge service contract: a query call, a getter for the resulting info, and
 * a call that reports an effect as finished for a given key.
 */
package com.garvato.core.firstrecharge;

import com.yy.mobile.ui.firstrecharge.core.FirstRechargeInfo;
import com.garvato.core.IBaseCore;

public interface IFirstRechargeCore extends IBaseCore {

    /**
     * 查询首充信息
     */
    void queryFirstRechargeInfo();

    /**
     * 获得第一次充值的信息
     *
     * @return 第一次充值信息
     */
    FirstRechargeInfo getFirstRechargeInfo();

    /**
     * 发送第一次充值播放完成请示
     */
    void sendFirstRechargeEffectFinish(String firstRechargeKey);
}
