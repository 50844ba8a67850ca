package com.yy.mobile.baseapi.chatroom.guide;

/**
 * The hostess of an online chat room: her name, uid and avatar, and the room's channel ids (top,
 * sub and short id).
 */
public class RoomHostess {

    private final String name;
    private final long uid;
    private final String img;
    private final long sid;
    private final long ssid;
    private final long asid;

    public RoomHostess(String name, long uid, String img, long sid, long ssid, long asid) {
        this.name = name;
        this.uid = uid;
        this.img = img;
        this.sid = sid;
        this.ssid = ssid;
        this.asid = asid;
    }

    public String getName() {
        return name;
    }

    public long getUid() {
        return uid;
    }

    public String getImg() {
        return img;
    }

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public long getAsid() {
        return asid;
    }

    @Override
    public String toString() {
        return "RoomHostess{name=" + name + ", uid=" + uid + ", sid=" + sid + ", ssid=" + ssid + "}";
    }
}
