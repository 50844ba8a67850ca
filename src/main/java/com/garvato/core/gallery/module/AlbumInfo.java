/*
 * Holds one album: id, name, description, photo count, update time, cover, photo list and
 * permission codes. Gson fills it through the SerializedName keys, and it is passed between
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. cover and sysAlbum are not written, so after a round trip cover is
 * null and sysAlbum is back to 1.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.Arrays;

@DontProguardClass
public class AlbumInfo implements Parcelable{

    public long albumId;
    public String albumName;
    public String albumDesc;
    public int totalNum;

    @SerializedName("updateTime")
    public String lastUpdateTime;
    public PhotoInfo cover;
    /**
     * Starts as an empty list because readTypedList fills an existing list rather than creating
     * one.
     */
    public ArrayList<PhotoInfo> photos = new ArrayList<>();
    @SerializedName("auths")
    public int[] permission;
    public int sysAlbum = 1;//默认图集初始化值为1，用于本地判断是否是默认图集专辑
    public String isComposed;



    public AlbumInfo() {}
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * StaggeredGridInfo calls this first and then reads its own trailing field, so the reads here
     * must stop exactly where writeToParcel stops.
     */
    public AlbumInfo(Parcel in) {
        albumId = in.readLong();
        albumName = in.readString();
        albumDesc = in.readString();
        totalNum = in.readInt();
        lastUpdateTime = in.readString();
        in.readTypedList(photos, PhotoInfo.CREATOR);
        // The parcel holds two lengths: this one, written separately, and the one writeIntArray
        // stores itself, which readIntArray checks against the array size.
        int len = in.readInt();
        permission = new int[len];
        in.readIntArray(permission);
        isComposed = in.readString();
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(albumId);
        out.writeString(albumName);
        out.writeString(albumDesc);
        out.writeInt(totalNum);
        out.writeString(lastUpdateTime);
        out.writeTypedList(photos);
        // A null permission is written as an empty array; its length goes ahead of the array for
        // the reader.
        int[] perms = permission != null ? permission : new int[0];
        out.writeInt(perms.length);
        out.writeIntArray(perms);
        out.writeString(isComposed);
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out sysAlbum and isComposed.
        return "AlbumInfo{" +
                "albumId=" + albumId +
                ", albumName='" + albumName + '\'' +
                ", albumDesc='" + albumDesc + '\'' +
                ", totalNum=" + totalNum +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", cover=" + cover +
                ", photos=" + photos +
                ", permission=" + Arrays.toString(permission) +
                '}';
    }
}
