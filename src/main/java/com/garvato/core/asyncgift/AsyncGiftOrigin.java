/*
 * Lists where an async gift comes from, pairing each constant with the int code stored in value.
 */
package com.garvato.core.asyncgift;

/**
 * 异步礼物来源
 */
public enum AsyncGiftOrigin {
    unknow(0),          // 未知
    brightspot(1),      // 精彩片段
    smallvideo(2);      // 短视频


    public int value;

    AsyncGiftOrigin(int value) {
        this.value = value;
    }
}
