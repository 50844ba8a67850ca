/*
 * Event payload for a special IM message: a numeric type, its text and a map of extra string
 * arguments, all fixed at construction.
 */
package com.garvato.core.im.event;

import java.util.Map;

public final class SpecialImMsgEventArgs {

    private final long mMsgType;
    private final String text;
    private final Map<String, String> extendArgs;

    /**
     * These type constants are ints while mMsgType is a long, so comparing them widens the int to
     * a long.
     */
    public static final int TYPE_REDBAG_MSG = 1; // 暗语消息
    public static final int TYPE_GATHER_MSG = 2; // 暗语集字通知
    public static final int TYPE_WISH_MSG = 3; // 淘宝心愿单

    public SpecialImMsgEventArgs(long msgType, String text, Map<String, String> extendArgs) {
        mMsgType = msgType;
        this.text = text;
        this.extendArgs = extendArgs;
    }

    public long getMsgType() {
        return mMsgType;
    }

    public String getText() {
        return text;
    }

    public Map<String, String> getExtendArgs() {
        return extendArgs;
    }
}
