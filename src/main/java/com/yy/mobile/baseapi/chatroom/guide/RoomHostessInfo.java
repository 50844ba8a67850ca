package com.yy.mobile.baseapi.chatroom.guide;

import java.util.List;

/**
 * The hostesses of the online chat rooms, and num, the server's limit of guide shows (-1 when the
 * server refused the query).
 */
public class RoomHostessInfo {

    private final List<RoomHostess> list;
    private final int num;

    public RoomHostessInfo(List<RoomHostess> list, int num) {
        this.list = list;
        this.num = num;
    }

    public List<RoomHostess> getList() {
        return list;
    }

    public int getNum() {
        return num;
    }
}
