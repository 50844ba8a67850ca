/*
 * Carries share texts for a personal item: a title, a thumb, a share title, a summary and a
 * weiboTitle, plus a long uid and the same numeric code, id, content type, sub type and share type
 * as the default variant. It crosses Android component boundaries as a Parcelable. writeToParcel
 * writes five ints, one long and then five strings, and CREATOR rebuilds the object through the
 * protected constructor in that same order.
 */
package com.garvato.core.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ShareLanguagePersonalInfo implements Parcelable {
    public int code;
    public int id;
    public int contentType;
    public  int	contentTypeSub;
    public int shareType;
    /**
     * This is the only long field. It is written with writeLong and must be read with readLong,
     * because reading it as an int would leave four bytes behind and misalign every string after
     * it.
     */
    public long uid;
    public String title;
    public String thumb;
    public String shareTitle;
    public String shareSummary;
    public String weiboTitle;

    /**
     * Reads follow writeToParcel exactly: code, id, contentType, contentTypeSub, shareType, then
     * uid, then title, thumb, shareTitle, shareSummary and weiboTitle.
     */
    protected ShareLanguagePersonalInfo(Parcel in) {
        code = in.readInt();
        id = in.readInt();
        contentType = in.readInt();
        contentTypeSub =in.readInt();
        shareType = in.readInt();
        uid=in.readLong();
        title=in.readString();
        thumb=in.readString();
        shareTitle=in.readString();
        shareSummary=in.readString();
        weiboTitle=in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(id);
        dest.writeInt(contentType);
        dest.writeInt(contentTypeSub);
        dest.writeInt(shareType);
        dest.writeLong(uid);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(shareTitle);
        dest.writeString(shareSummary);
        dest.writeString(weiboTitle);
    }

    public static final Creator<ShareLanguagePersonalInfo> CREATOR = new Creator<ShareLanguagePersonalInfo>() {
        @Override
        public ShareLanguagePersonalInfo createFromParcel(Parcel in) {
            return new ShareLanguagePersonalInfo(in);
        }

        @Override
        public ShareLanguagePersonalInfo[] newArray(int size) {
            return new ShareLanguagePersonalInfo[size];
        }
    };

    @Override
    public String toString() {
        // uid prints right after id here even though it is stored later. This order affects only
        // the text and has no effect on parcelling.
        return "ShareLanguagePersonalInfo {" +
                "code='" + code + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentTypeSub='" + contentTypeSub + '\'' +
                ", shareType='" + shareType + '\'' +
                ", title='" + title + '\'' +
                ", thumb='" + thumb + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareSummary=" + shareSummary +
                ", weiboTitle=" + weiboTitle +
                '}';
    }
}
