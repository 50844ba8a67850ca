/*
 * Carries one photo comment between Android components as a Parcel. writeToParcel writes
 * commentId, uid and content in that order, and the protected constructor reads them back in that
 * same order; CREATOR calls that constructor when unparceling.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * One comment on a photo, filled by Gson from the server's "comment" object.
 */
@DontProguardClass
public class CommentInfo implements Parcelable {
    public long commentId;
    public long uid;
    public String content;

    public CommentInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on only
     * one side would misread every field after the change.
     */
    protected CommentInfo(Parcel in) {
        commentId = in.readLong();
        uid = in.readLong();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(commentId);
        dest.writeLong(uid);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
