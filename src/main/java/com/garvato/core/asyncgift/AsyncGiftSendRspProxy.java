/*
 * Carries the reply to an async gift send: the code in ret, the same fields as
 * AsyncGiftSendReqProxy, and the current count in number.
 */
package com.garvato.core.asyncgift;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步礼物返回响应
 */
public class AsyncGiftSendRspProxy {
    public Uint32 ret = new Uint32(0);        // 返回码
    public Uint32 uid = new Uint32(0);        // 送礼人uid
    public Uint32 anchorId = new Uint32(0);   // 主播uid
    public Uint32 giftId = new Uint32(0);     // 礼物id
    public Uint32 giftCount = new Uint32(0);  // 礼物数量
    public Uint32 origin = new Uint32(0);     // 来源
    public String videoId = "";               // 点播视频id（用于精彩片段）
    public Uint32 videoTime = new Uint32(0);  // 送礼时精彩片段的播放时间（秒）
    /**
     * number is a Uint32 here, while AsyncGiftNumberRspProxy keeps its count as a Uint64, so
     * copying between them needs a conversion.
     */
    public Uint32 number = new Uint32(0);     // 当前掌到数
    public Map<String, String> extend = new HashMap<>();     // 扩展数据，供预留字段使用

    @Override
    public String toString() {
        return "AsyncGiftSendRspProxy{"
                + "ret=" + ret
                + ", uid=" + uid
                + ", anchorId=" + anchorId
                + ", giftId=" + giftId
                + ", giftCount=" + giftCount
                + ", origin=" + origin
                + ", videoId='" + videoId + '\''
                + ", videoTime=" + videoTime
                + ", number=" + number
                + ", extend=" + extend
                + '}';
    }
}
