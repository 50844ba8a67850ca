/*
 * Carries the reply for an anchor's async gift total: the anchor uid, the total value as a Uint64
 * and an extension map, with a toString that lists all three.
 */
package com.garvato.core.asyncgift;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询异步礼物总金额返回响应
 */
public class AsyncGiftTotalValueRspProxy {
    public Uint32 anchorId = new Uint32(0);    // 主播uid
    public Uint64 totalValue = new Uint64(0);  // 异步礼物的总金额
    public Map<String, String> extend = new HashMap<>();     // 扩展数据，供预留字段使用

    @Override
    public String toString() {
        return "AsyncGiftTotalValueRspProxy{"
                + "anchorId=" + anchorId
                + ", totalValue=" + totalValue
                + ", extend=" + extend
                + '}';
    }
}
