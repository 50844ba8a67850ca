/*
 * Carries one set of default share texts, namely a title, a summary, a weiboTitle and a pText
 * title and summary, together with numeric code, id, content type, sub type and share type, so it
 * can pass between Android components as a Parcelable. writeToParcel writes five ints and then
 * five strings, and CREATOR rebuilds the object by passing the Parcel to the protected
 * constructor. That constructor must read the values back in exactly the same order.
 */
package com.garvato.core.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ShareLanguageDefaultInfo implements Parcelable {
    public int code;
    public int id;
    public int contentType;
    public  int	contentTypeSub;
    public int shareType;
    public String shareTitle;

    public String shareSummary;
    public String weiboTitle;
    public String pTextTitle;
    public String pTextSummary;

    /**
     * A Parcel stores values without names, so one read out of order or missing shifts every later
     * field. A new field must go at the same position here and in writeToParcel.
     */
    protected ShareLanguageDefaultInfo(Parcel in) {
        code = in.readInt();
        id = in.readInt();
        contentType = in.readInt();
        contentTypeSub =in.readInt();
        shareType = in.readInt();
        shareTitle=in.readString();
        shareSummary = in.readString();
        weiboTitle=in.readString();
        pTextTitle=in.readString();
        pTextSummary=in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means none of the fields is a file descriptor, so no special marshalling flag is
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used. The string fields may be null, because
        // Parcel.writeString accepts null and readString returns it as null.
        dest.writeInt(code);
        dest.writeInt(id);
        dest.writeInt(contentType);
        dest.writeInt(contentTypeSub);
        dest.writeInt(shareType);
        dest.writeString(shareTitle);
        dest.writeString(shareSummary);
        dest.writeString(weiboTitle);
        dest.writeString(pTextTitle);
        dest.writeString(pTextSummary);
    }

    /**
     * The platform finds this static field by its name, CREATOR, when it unparcels the class.
     */
    public static final Creator<ShareLanguageDefaultInfo> CREATOR = new Creator<ShareLanguageDefaultInfo>() {
        @Override
        public ShareLanguageDefaultInfo createFromParcel(Parcel in) {
            return new ShareLanguageDefaultInfo(in);
        }

        @Override
        public ShareLanguageDefaultInfo[] newArray(int size) {
            return new ShareLanguageDefaultInfo[size];
        }
    };



    @Override
    public String toString() {
        // A null string field prints as the word null.
        return "ShareLanguageDefaultInfo {" +
                "code='" + code + '\'' +
                ", id='" + id + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentTypeSub='" + contentTypeSub + '\'' +
                ", shareType='" + shareType + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareSummary=" + shareSummary +
                ", weiboTitle=" + weiboTitle +
                ", pTextTitle=" + pTextTitle +
                ", pTextSummary=" + pTextSummary +
                '}';
    }
}
