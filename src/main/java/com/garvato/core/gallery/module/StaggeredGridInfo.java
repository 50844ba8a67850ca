/*
 * Extends AlbumInfo with an isEnd int, which goes into the parcel after all the album fields.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

import java.util.Arrays;

/**
 * 自定义返回对象
 */

@DontProguardClass
public class StaggeredGridInfo extends AlbumInfo implements Parcelable {

    public int isEnd;

    public StaggeredGridInfo() {}

    /**
     * super(in) consumes the album fields first, so isEnd is read from the slot that writeToParcel
     * fills after super.writeToParcel.
     */
    public StaggeredGridInfo(Parcel in) {
        super(in);
        isEnd = in.readInt();
    }

    /**
     * A separate CREATOR, so unparceling through this class yields a StaggeredGridInfo rather than
     * an AlbumInfo.
     */
    public static final Creator<StaggeredGridInfo> CREATOR = new Creator<StaggeredGridInfo>() {
        @Override
        public StaggeredGridInfo createFromParcel(Parcel in) {
            return new StaggeredGridInfo(in);
        }

        @Override
        public StaggeredGridInfo[] newArray(int size) {
            return new StaggeredGridInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(isEnd);
    }

    /**
     * Labelled AlbumInfo like the parent's output, but adds isEnd.
     */
    @Override
    public String toString() {
        return "AlbumInfo{" +
                "albumId=" + albumId +
                ", albumName='" + albumName + '\'' +
                ", albumDesc='" + albumDesc + '\'' +
                ", totalNum=" + totalNum +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", cover=" + cover +
                ", photos=" + photos +
                ", permission=" + Arrays.toString(permission) +
                ", isEnd=" + isEnd +
                '}';
    }
}
