/*
 * Holds one photo's detail with its album data, URLs, share text, selection state, permission
 * codes, size and creator. Gson fills it, and it is passed as a Parcelable. Only the photo fields
 * travel through the parcel: albumId, albumName, albumDesc and totalNum are neither written nor
 * read, so they come back as 0 or null.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

import java.util.Arrays;

@DontProguardClass
public class PhotoDetail implements Parcelable{

    @SerializedName("albumId")
    public long albumId;
    public String albumName;
    public String albumDesc;
    public int totalNum;
    public long photoId;
    public String photoName;
    @SerializedName("maxUrl")
    public String photoUrl;
    @SerializedName("minUrl")
    public String thumbsUrl;
    public String shareContent;
    public boolean selected;
    @SerializedName("auths")
    public int[] permission;
    public int width;  //图片的尺寸
    public int height;
    public String photoCreator; //图片的制作者

    public PhotoDetail() {
    }

    public PhotoDetail(Parcel in) {
        photoId = in.readLong();
        photoName = in.readString();
        photoUrl = in.readString();
        thumbsUrl = in.readString();
        shareContent = in.readString();
        // selected travels as an int, 1 for true and 0 for false, matching the writer.
        selected = in.readInt() == 1;
        // The array is always created, so a null permission comes back as an empty array;
        // readIntArray is skipped for length 0 because the writer then writes no array at all.
        int len = in.readInt();
        permission = new int[len];
        if (len > 0) {
            in.readIntArray(permission);
        }
        width = in.readInt();
        height = in.readInt();
        photoCreator = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeString(photoName);
        dest.writeString(photoUrl);
        dest.writeString(thumbsUrl);
        dest.writeString(shareContent);
        dest.writeInt(selected?1:0);
        // A null or empty array writes only a 0 length; otherwise the length precedes the array so
        // the reader can size it.
        if(permission!=null && permission.length > 0){
            dest.writeInt(permission.length);
            dest.writeIntArray(permission);
        }else {
            dest.writeInt(0);
        }
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(photoCreator);
    }
    public static final Creator<PhotoDetail> CREATOR = new Creator<PhotoDetail>() {
        @Override
        public PhotoDetail createFromParcel(Parcel in) {
            return new PhotoDetail(in);
        }

        @Override
        public PhotoDetail[] newArray(int size) {
            return new PhotoDetail[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Labelled PhotoInfo, and leaves out the album fields, width, height and photoCreator.
     */
    @Override
    public String toString() {
        return "PhotoInfo{" +
                "photoId=" + photoId +
                ", photoName='" + photoName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", thumbsUrl='" + thumbsUrl + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", selected=" + selected +
                ", permission=" + Arrays.toString(permission) +
                '}';
    }
}
