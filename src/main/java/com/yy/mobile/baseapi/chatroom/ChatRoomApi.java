package com.yy.mobile.baseapi.chatroom;

/**
 * The chat room that the user is about to join, set before the channel join.
 */
public class ChatRoomApi {

    private static final ChatRoomApi INSTANCE = new ChatRoomApi();

    private volatile long mSid;
    private volatile long mSsid;

    public static ChatRoomApi getInstance() {
        return INSTANCE;
    }

    public void setChatRoomInfo(long sid, long ssid) {
        mSid = sid;
        mSsid = ssid;
    }
}
