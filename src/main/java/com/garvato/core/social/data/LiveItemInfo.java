/*
 * Holds one entry of a live-stream list as public fields, filled by Gson from JSON and moved
 * between Android components as a Parcelable. Identity ignores most fields: two items are equal
 * when type, uid, sid, biz and pid match, and hashCode mixes exactly those five, so hashed
 * collections agree with equals. writeToParcel and the Parcel constructor copy the scalar and
 * string fields in one fixed order. titleNearTag and coverNearTag are not parceled, so they come
 * back null after a round trip.
 */
package com.garvato.core.social.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveItemInfo implements Parcelable {


    public int id;
    public int pos;
    public int sort;

    public String biz;
    public int type;
    public String name;

    public long uid;
    public long sid;
    public long ssid;

    public String desc;
    public long startTime;
    public long liveTime;

    public String avatar;
    public String thumb;
    public String url;
    public long users;
    public int tagStyle;

    public long tpl;
    public long yyNum;
    public String thumb2;

    public String pid;
    public String snapshot; // 直播截图

    public long ru;
    public int linkMic;
    public int arGame;

    public String bgcolor;
    public long distance;
    public String site;
    public int verify;

    public int totalUser;
    public int totalLike;
    public int quality;
    public int deviceType;
    public int groupId;

    public String tag;
    public String token;

    @SerializedName("titleNearTag")
    public TitleNearTag titleNearTag; // 上 处图标

    @SerializedName("coverNearTag")
    public CoverNearTag coverNearTag; // 下 角标

    public LiveItemInfo() {
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveItemInfo that = (LiveItemInfo) o;

        if (type != that.type) return false;
        if (uid != that.uid) return false;
        if (sid != that.sid) return false;
        if (biz != null ? !biz.equals(that.biz) : that.biz != null) return false;
        return pid != null ? pid.equals(that.pid) : that.pid == null;

    }

    @Override
    public int hashCode() {

        int result = biz != null ? biz.hashCode() : 0;

        result = 31 * result + type;

        result = 31 * result + (int) (uid ^ (uid >>> 32));

        result = 31 * result + (int) (sid ^ (sid >>> 32));

        result = 31 * result + (pid != null ? pid.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "LiveItemInfo{" +
                "uid=" + uid +
                ", sid=" + sid +
                ", type=" + type +
                ", biz='" + biz + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", titleNearTag='" + titleNearTag + '\'' +
                ", coverNearTag='" + coverNearTag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pos);
        dest.writeInt(this.sort);
        dest.writeString(this.biz);
        dest.writeInt(this.type);
        dest.writeLong(this.uid);
        dest.writeLong(this.sid);
        dest.writeLong(this.ssid);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeLong(this.startTime);
        dest.writeLong(this.liveTime);
        dest.writeString(this.avatar);
        dest.writeString(this.thumb);
        dest.writeString(this.url);
        dest.writeLong(this.users);
        dest.writeInt(this.tagStyle);
        dest.writeLong(this.tpl);
        dest.writeLong(this.yyNum);
        dest.writeString(this.thumb2);
        dest.writeString(this.pid);
        dest.writeString(this.snapshot);
        dest.writeLong(this.ru);
        dest.writeInt(this.linkMic);
        dest.writeInt(this.arGame);
        dest.writeString(this.bgcolor);
        dest.writeLong(this.distance);
        dest.writeString(this.site);
        dest.writeInt(this.verify);
        dest.writeInt(this.totalUser);
        dest.writeInt(this.totalLike);
        dest.writeInt(this.quality);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.groupId);
        dest.writeString(this.tag);
        dest.writeString(this.token);
    }

    /**
     * Reads back in writeToParcel's order and leaves titleNearTag and coverNearTag null.
     */
    protected LiveItemInfo(Parcel in) {
        this.id = in.readInt();
        this.pos = in.readInt();
        this.sort = in.readInt();
        this.biz = in.readString();
        this.type = in.readInt();
        this.uid = in.readLong();
        this.sid = in.readLong();
        this.ssid = in.readLong();
        this.name = in.readString();
        this.desc = in.readString();
        this.startTime = in.readLong();
        this.liveTime = in.readLong();
        this.avatar = in.readString();
        this.thumb = in.readString();
        this.url = in.readString();
        this.users = in.readLong();
        this.tagStyle = in.readInt();
        this.tpl = in.readLong();
        this.yyNum = in.readLong();
        this.thumb2 = in.readString();
        this.pid = in.readString();
        this.snapshot = in.readString();
        this.ru = in.readLong();
        this.linkMic = in.readInt();
        this.arGame = in.readInt();
        this.bgcolor = in.readString();
        this.distance = in.readLong();
        this.site = in.readString();
        this.verify = in.readInt();
        this.totalUser = in.readInt();
        this.totalLike = in.readInt();
        this.quality = in.readInt();
        this.deviceType = in.readInt();
        this.groupId = in.readInt();
        this.tag = in.readString();
        this.token = in.readString();
    }

    /**
     * Used by Android to rebuild single items and typed arrays from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<LiveItemInfo> CREATOR = new Parcelable.Creator<LiveItemInfo>() {
        @Override
        public LiveItemInfo createFromParcel(Parcel source) {
            return new LiveItemInfo(source);
        }

        @Override
        public LiveItemInfo[] newArray(int size) {
            return new LiveItemInfo[size];
        }
    };
}
