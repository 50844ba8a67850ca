package com.garvato.core.shake;

/**
 * 摇一摇功能Core：开启后监听加速度传感器，检测到摇晃时产生震动，并发出对应的摇一摇事件。
 */
public interface IShakeCore {

    /**
     * 开启摇一摇功能
     */
    void turnShakeOn();

    /**
     * 关闭摇一摇功能
     */
    void turnShakeOff();


    /**
     * 摇一摇功能是否已经开启。
     *
     * @return true 摇一摇功能已经开启，false摇一摇功能现在没有开启
     */
    boolean isTurnShakeOn();


    /**
     * 设置不同模式摇一摇属性。模式包括：<br>
     * 1. "everyTime"：每次沿X轴摇动都发出计数事件并震动
     * 2. "oneTime"：检测到摇晃时震动两次，并发出开始和结束事件
     *
     * @param type 模式对应名，应传 "everyTime" 或 "oneTime"
     */
    void setShakeMode(String type);

    /**
     * 获取摇一摇模式
     *
     * @return 模式别名 "everyTime" 或 "oneTime"
     */
    String getShakeMode();
}
