/*
 * Modules holds one list item: name, thumbnail address, subtitle, action URL, the redStar and
 * redNew ints, and display type and lineType values, plus the id inherited from BaseDiscovery. It
 * can be filled from a CommunityItemInfo, rebuilt from a Parcel, or set field by field through
 * setters. writeToParcel and the Parcel constructor are a matched pair that must keep the same
 * field order.
 */
package com.garvato.core.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvato.core.plugincenter.CommunityItemInfo;

public class Modules extends BaseDiscovery {

    public static final int HAS_NO_DATA = 0; //code为非1
    public static final int HAS_DATA = 1;//code为1

    //列表展现线，用于区分不同展示模块
    public static final int HALF_LINE = 16; //模块下半截线
    /**
     * Nothing in this class checks lineType against these line values; any int given to
     * setLineType or a constructor is stored as is.
     */
    public static final int FULL_LINE = 17; //模块上下完整线
    public static final int NO_LINE = 18; //线段自已画

    //Item 原始数据
    private String name;
    private String thumb;//左边图片地址
    private String subTitle;
    private String actionUrl;
    private int redStar;
    private int redNew;
    /**
     * type and lineType are only stored and parcelled here, with no range checks in setters or
     * constructors.
     */
    private int type;//自定义
    private int lineType;//自定义

    public int getRedStar() {
        return redStar;
    }

    public void setRedStar(int redStar) {
        this.redStar = redStar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public int getRedNew() {
        return redNew;
    }

    public void setRedNew(int redNew) {
        this.redNew = redNew;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public Modules() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: id, four strings, then four ints.
     * Reordering either side, or adding a field to only one of them, shifts every later read and
     * yields wrong values.
     */
    public Modules(Parcel source) {
        id = source.readInt();

        name = source.readString();
        thumb = source.readString();
        subTitle = source.readString();
        actionUrl = source.readString();
        redStar = source.readInt();
        redNew = source.readInt();
        type = source.readInt();
        lineType = source.readInt();

    }

    /**
     * Copies every field, id included, from itemInfo; a null itemInfo throws NullPointerException
     * on the first getter call.
     */
    public Modules(CommunityItemInfo itemInfo) {

        this.id = itemInfo.getId();
        this.name = itemInfo.getName();
        this.thumb = itemInfo.getThumb();
        this.subTitle = itemInfo.getSubTitle();
        this.actionUrl = itemInfo.getActionUrl();
        this.redStar = itemInfo.getRedStar();
        this.redNew = itemInfo.getRedNew();
        this.type = itemInfo.getType();
        this.lineType = itemInfo.getLineType();
    }

    @Override
    public String toString() {
        // id is left out of this text, so two Modules with different ids can print the same.
        return "Modules{" +
                "name='" + name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", redStar=" + redStar +
                ", redNew=" + redNew +
                ", type=" + type +
                ", lineType=" + lineType +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(thumb);
        dest.writeString(subTitle);
        dest.writeString(actionUrl);
        dest.writeInt(redStar);
        dest.writeInt(redNew);
        dest.writeInt(type);
        dest.writeInt(lineType);
    }

    /**
     * Android locates this public static CREATOR field by name to rebuild Modules;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<Modules> CREATOR = new Parcelable.Creator<Modules>() {
        public Modules createFromParcel(Parcel source) {
            return new Modules(source);
        }

        public Modules[] newArray(int size) {
            return new Modules[size];
        }
    };
}
