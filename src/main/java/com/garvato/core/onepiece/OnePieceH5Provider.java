/*
 * Picks the order-status notify address once, when the class first loads. The static block swaps
 * the default value for the preview one whenever BaseEnv reports the Test or Dev setting.
 */
package com.garvato.core.onepiece;

import com.garvato.core.BaseEnv;

/**
 * Desc: 移动电商H5接口提供
 */
public class OnePieceH5Provider {
    public static String ORDER_STATUS = "http://shop-order.example/order/orderStatusNotify";

    static {
        // 测试与开发环境使用预览服务
        if (BaseEnv.instance().getSvcSetting() == BaseEnv.SvcSetting.Test
                || BaseEnv.instance().getSvcSetting() == BaseEnv.SvcSetting.Dev) {
            ORDER_STATUS = "http://shop-order-preview.example/order/orderStatusNotify";
        }
    }
}
