/*
 * Carries a user id, a title and a thumbnail string across Android parcels. writeToParcel writes
 * uid, title and thumb in that order. CREATOR hands the parcel to the protected constructor, which
 * reads the three fields back in the same order.
 */
package com.garvato.core.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDescInfo implements Parcelable {
    public static final Creator<ShareDescInfo> CREATOR = new Creator<ShareDescInfo>() {

        @Override // android.os.Parcelable.Creator
        public ShareDescInfo createFromParcel(Parcel in) {
            return new ShareDescInfo(in);
        }

        @Override // android.os.Parcelable.Creator
        public ShareDescInfo[] newArray(int size) {
            return new ShareDescInfo[size];
        }
    };
    public long uid;
    public String title;
    public String thumb;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
    }

    public ShareDescInfo() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. If either side is reordered, every
     * field is read from the wrong slot.
     */
    protected ShareDescInfo(Parcel in) {
        this.uid = in.readLong();
        this.title = in.readString();
        this.thumb = in.readString();
    }
}
