package com.yy.mobile.event;

/**
 *  new designed personal page from the new home page到进入新指定直播间的Intent event
 */

public class NewPersonPageJoinLiveRoomEvent {
    /**
     * Public and mutable, so a listener can change values seen by later listeners.
     */
    public long topId ;
    public long subId ;
    public long roomId ;
    public long roomIdLong ;

    /**
     * All four are longs, so swapped arguments still compile.
     */
    public NewPersonPageJoinLiveRoomEvent(long topId, long subId, long roomId, long roomIdLong) {
        this.topId = topId;
        this.subId = subId;
        this.roomId = roomId;
        this.roomIdLong = roomIdLong;
    }
}
