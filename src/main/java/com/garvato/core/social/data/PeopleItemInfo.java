/*
 * Describes one nearby person and is filled in two ways: by unmarshall from a binary protocol
 * packet, or from a Parcel when passed between Android components. Equality and hash depend on uid
 * alone, so two records for the same user match even if every other field differs. The two layouts
 * differ: unmarshall reads the extra string map and copies its meter entry, while the Parcel form
 * carries meter, liveType, title and pos but not extendInfo. marshall writes nothing, so this
 * class is only decoded from packets.
 */
package com.garvato.core.social.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;

import java.util.HashMap;
import java.util.Map;

public class PeopleItemInfo implements Parcelable, Marshallable {

    private static final String EXTEND_KEY_METER = "meter";

    public long uid; // 用户ID
    public int sex; // 性别
    public int age; // 年龄
    public String avatar; // 头像
    public String name; // 昵称
    public String desc; //个性签名
    public String distance; // 格式化距离
    public String time;
    /**
     * Starts as an empty map so unmarshall can fill it in place; after the Parcel constructor it
     * is still empty, because it is not parceled.
     */
    public Map<String, String> extendInfo = new HashMap<>();

    public String meter; // 距离

    public int liveType; // 直播类型
    public String title; // 直播标题

    public int pos;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PeopleItemInfo that = (PeopleItemInfo) o;

        return uid == that.uid;

    }

    @Override
    public int hashCode() {
        return (int) (uid ^ (uid >>> 32));
    }

    public PeopleItemInfo() {
    }

    public PeopleItemInfo(Parcel in) { // 实现 反序列化
        this.uid = in.readLong();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.distance = in.readString();
        this.time = in.readString();
        this.liveType = in.readInt();
        this.title = in.readString();
        this.pos = in.readInt();
        this.meter = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.distance);
        dest.writeString(this.time);
        dest.writeInt(this.liveType);
        dest.writeString(this.title);
        dest.writeInt(this.pos);
        dest.writeString(this.meter);
    }

    public static final Parcelable.Creator<PeopleItemInfo> CREATOR = new Parcelable.Creator<PeopleItemInfo>() {
        @Override
        public PeopleItemInfo createFromParcel(Parcel in) {
            return new PeopleItemInfo(in);
        }

        @Override
        public PeopleItemInfo[] newArray(int size) {
            return new PeopleItemInfo[size];
        }
    };

    @Override
    public void marshall(Pack pack) {

    }

    @Override
    public void unmarshall(Unpack up) {
        this.uid = up.popUint32().longValue();
        this.sex = up.popUint32().intValue();
        this.age = up.popUint32().intValue();
        this.avatar = up.popString();
        this.name = up.popString();
        this.desc = up.popString();
        this.distance = up.popString();
        this.time = up.popString();
        UnmarshalContainer.unmarshalMapStringString(up, this.extendInfo);
        // meter keeps its previous value when the map has no "meter" key.
        if (extendInfo != null && extendInfo.containsKey(EXTEND_KEY_METER)) {
            meter = extendInfo.get(EXTEND_KEY_METER);
        }
    }
}
