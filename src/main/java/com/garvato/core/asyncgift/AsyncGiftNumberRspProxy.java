/*
 * Carries the reply about an anchor's async gift count for one origin and video, as a plain data
 * holder with public fields and a readable toString.
 */
package com.garvato.core.asyncgift;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

import java.util.HashMap;
import java.util.Map;

public class AsyncGiftNumberRspProxy {
    public Uint32 anchorId = new Uint32(0);   // 主播uid
    public Uint32 origin = new Uint32(0);     // 来源
    public String videoId = "";               // 点播视频id
    public Uint64 number = new Uint64(0);     // 掌到数，若由于一些原因无法拿到掌到数或接口报错，则为0
    /**
     * giftId and giftIcon start with non-zero defaults, so a reply that never sets them still
     * names a gift and an icon, unlike the zeroed fields.
     */
    public Uint32 giftId = new Uint32(1003);  // 礼物id
    public String giftIcon = "http://cdn.example/group16/M00/1645/20171207_1639161919738.png";         // 礼物图标
    public Map<String, String> extend = new HashMap<>();     // 扩展数据，供预留字段使用，用以储存异步礼物名等信息


    @Override
    public String toString() {
        return "AsyncGiftNumberRspProxy{"
                + "anchorId=" + anchorId
                + ", origin=" + origin
                + ", videoId='" + videoId + '\''
                + ", number=" + number
                + ", giftId=" + giftId
                + ", giftIcon='" + giftIcon + '\''
                + ", extend=" + extend
                + '}';
    }
}
