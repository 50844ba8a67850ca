/*
 * Describes one gift configuration entry whose kind, a GiftConfigType, is fixed by the
 * constructor, with public fields for its display, grade, broadcast counts, corner icons, category
 * and forbidden tips. Items are Serializable, but cornerUris is transient, so it comes back null
 * after deserialization. copyFrom overwrites this item's fields from another item of the same
 * kind. equals and hashCode use only name, type and categoryId, so items differing in any other
 * field, including mType, still match when they are of the same class.
 */
package com.garvato.core.gift;

import android.net.Uri;

import java.io.Serializable;
import java.util.Arrays;

public class GiftConfigItemBase implements Serializable {

    public Integer type = 0;
    public String name = "";
    public String iconPath = "";
    public String gifPath = "";
    public Integer grade = 0;
    public String description = "";
    public Integer allChannelBCNums = -1;
    public Integer contractBCNums = -1;
    public Integer topchBCNums = -1;
    public transient Uri[] cornerUris; // Uri is not Serializable, so a deserialized item has none
    public DescUrl mDescUrl;
    public CornerRight mCornerRight;
    public int categoryId;
    public String forbiddenTips;

    /**
     * Starts as None, but the only shown constructor replaces it with its argument, so it can be
     * null if null is passed.
     */
    private GiftConfigType mType = GiftConfigType.None;

    public GiftConfigType getType() {
        return mType;
    }

    public GiftConfigItemBase(GiftConfigType type) {
        mType = type;
    }

    /**
     * Returns null for null input and throws when the kinds differ. Otherwise it assigns each
     * public field by reference, so cornerUris, mDescUrl and mCornerRight end up shared between
     * both items, and it returns this so calls can be chained.
     */
    public GiftConfigItemBase copyFrom(GiftConfigItemBase giftConfig) {
        if (giftConfig == null) {
            return null;
        }

        if (mType != giftConfig.mType) {
            throw new IllegalArgumentException("Different type of GiftConfigItemBase");
        }
        this.type = giftConfig.type;
        this.name = giftConfig.name;
        this.iconPath = giftConfig.iconPath;
        this.gifPath = giftConfig.gifPath;
        this.grade = giftConfig.grade;

        this.description = giftConfig.description;
        this.allChannelBCNums = giftConfig.allChannelBCNums;
        this.contractBCNums = giftConfig.contractBCNums;
        this.topchBCNums = giftConfig.topchBCNums;
        this.cornerUris = giftConfig.cornerUris;
        this.mDescUrl = giftConfig.mDescUrl;
        this.mCornerRight = giftConfig.mCornerRight;
        this.categoryId = giftConfig.categoryId;
        this.forbiddenTips=giftConfig.forbiddenTips;

        return this;
    }

    /**
     * getClass rather than instanceof means a subclass instance never equals a base instance even
     * with matching name, type and categoryId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftConfigItemBase that = (GiftConfigItemBase) o;

        return name.equals(that.name) && type.equals(that.type) &&
                categoryId == that.categoryId;
    }

    /**
     * Mixes the same three fields as equals, in the order type, name, categoryId. For example,
     * type 2, name null and categoryId 5 give 2, then 31*2+0=62, then 31*62+5=1927.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + categoryId;
        return result;
    }

    @Override
    public String toString() {
        return "GiftConfigItemBase{" +
                "mType=" + mType +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", gifPath='" + gifPath + '\'' +
                ", grade=" + grade +
                ", description='" + description + '\'' +
                ", allChannelBCNums=" + allChannelBCNums +
                ", contractBCNums=" + contractBCNums +
                ", topchBCNums=" + topchBCNums +
                ", cornerUris=" + Arrays.toString(cornerUris) +
                ", mDescUrl=" + mDescUrl +
                ", mCornerRight=" + mCornerRight +
                ", categoryId=" + categoryId +
                ", forbiddenTips='" + forbiddenTips + '\'' +
                '}';
    }
}
