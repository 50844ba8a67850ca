/*
 * Carries the fields of one async gift send request, from the sender and anchor uids through gift,
 * count, origin and video position, all starting at zero or empty.
 */
package com.garvato.core.asyncgift;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

/**
 * 赠送异步礼物请求
 */
public class AsyncGiftSendReqProxy {
    public Uint32 uid = new Uint32(0);        // 送礼人uid
    public Uint32 anchorId = new Uint32(0);   // 主播uid
    public Uint32 giftId = new Uint32(0);     // 礼物id
    public Uint32 giftCount = new Uint32(0);  // 礼物数量
    public Uint32 origin = new Uint32(0);     // 来源
    public String videoId = "";               // 点播视频id（用于精彩片段）
    public Uint32 videoTime = new Uint32(0);  // 送礼时精彩片段的播放时间（秒）
    public Map<String, String> extend = new HashMap<>();     // 扩展数据，供预留字段使用

    /**
     * Only the string fields get single quotes, so an empty videoId prints as videoId='' and stays
     * visible.
     */
    @Override
    public String toString() {
        return "AsyncGiftSendReqProxy{"
                + "uid=" + uid
                + ", anchorId=" + anchorId
                + ", giftId=" + giftId
                + ", giftCount=" + giftCount
                + ", origin=" + origin
                + ", videoId='" + videoId + '\''
                + ", videoTime=" + videoTime
                + ", extend=" + extend
                + '}';
    }
}
