/*
 * Holds one photo as a list item: ids, author, image URLs, share text, permission codes, size,
 * praise and comment counts, a comment list, creation time and cover data. Gson fills it through
 * the SerializedName keys, and it is passed as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order. morePhotoFlag, addPhotoFlag, isRemoveListEnd,
 * sysPhoto and index are not parceled, so they return to their defaults after a round trip.
 * Equality and hashing use only photoUrl and photoId, and clone gives a shallow copy.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.Arrays;

@DontProguardClass
public class PhotoInfo implements Parcelable, Cloneable {

    @SerializedName("albumId")
    public long photoAlumId;
    public int totalNum;
    public long photoId;
    public String photoName;
    @SerializedName("uid")
    public long photoAnchorId;
    @SerializedName("nick")
    public String photoAuthorName;
    @SerializedName("imlogo")
    public String photoAuthorLogo;
    @SerializedName("maxUrl")
    public String photoUrl;  //大图
    @SerializedName("minUrl")
    public String thumbsUrl; //小图
    //分享内容
    public String shareContent;
    //分享的标题
    public String shareTitle;
    public boolean selected;
    public boolean morePhotoFlag;
    public boolean addPhotoFlag;
    @SerializedName("auths")
    public int[] permission;
    public int width;  //图片的尺寸
    public int height;
    public String photoCreator; //图片的制作者
    public long createUid;
    public long praiseNum;
    public long commentNum;
    public int isCreatorAnchor;
    public int myPraiseNum;//自己的点赞数量
    /**
     * Starts true and is not parceled, so an unparceled copy reads true again.
     */
    public boolean isRemoveListEnd = true;
    /**
     * Starts empty so readTypedList has a list to fill; it holds CommentInfo items read with
     * CommentInfo.CREATOR.
     */
    public ArrayList<CommentInfo> comments = new ArrayList<>();
    public String createTime;
    public long createTimeStamp;
    public int sysPhoto;//是否是默认图集的图片
    public String isComposed; //是否是切片合成图

    public String coverName;

    public String coverUrl;

    public int isAnchor;

    public String category;
    public int index;

    public PhotoInfo() {}
    public PhotoInfo(Parcel in) {
        photoId = in.readLong();
        photoName = in.readString();
        photoAnchorId = in.readLong();
        photoAlumId = in.readLong();
        totalNum = in.readInt();
        photoAuthorName = in.readString();
        photoAuthorLogo = in.readString();
        photoUrl = in.readString();
        thumbsUrl = in.readString();
        shareContent = in.readString();
        shareTitle = in.readString();
        selected = in.readInt() == 1;
        // Unlike PhotoDetail, a length of 0 leaves permission null, so both a null and an empty
        // array come back as null.
        int len = in.readInt();
        if (len > 0) {
            permission = new int[len];
            in.readIntArray(permission);
        }
        width = in.readInt();
        height = in.readInt();
        photoCreator = in.readString();
        createUid = in.readLong();
        praiseNum = in.readLong();
        commentNum = in.readLong();
        isCreatorAnchor = in.readInt();
        myPraiseNum = in.readInt();
        in.readTypedList(comments, CommentInfo.CREATOR);
        createTime = in.readString();
        isComposed = in.readString();
        coverName = in.readString();
        coverUrl = in.readString();
        isAnchor = in.readInt();
        // createTimeStamp is read after isAnchor and before category, the same slot writeToParcel
        // gives it; moving it on one side only shifts every later read.
        this.createTimeStamp = in.readLong();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeString(photoName);
        dest.writeLong(photoAnchorId);
        dest.writeLong(photoAlumId);
        dest.writeInt(totalNum);
        dest.writeString(photoAuthorName);
        dest.writeString(photoAuthorLogo);
        dest.writeString(photoUrl);
        dest.writeString(thumbsUrl);
        dest.writeString(shareContent);
        dest.writeString(shareTitle);
        dest.writeInt(selected?1:0);
        // Same length-then-array layout as PhotoDetail; a null or empty array writes only the 0.
        if(permission!=null && permission.length > 0){
            dest.writeInt(permission.length);
            dest.writeIntArray(permission);
        }else {
            dest.writeInt(0);
        }
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(photoCreator);
        dest.writeLong(createUid);
        dest.writeLong(praiseNum);
        dest.writeLong(commentNum);
        dest.writeInt(isCreatorAnchor);
        dest.writeInt(myPraiseNum);
        dest.writeTypedList(comments);
        dest.writeString(createTime);
        dest.writeString(isComposed);
        dest.writeString(coverName);
        dest.writeString(coverUrl);
        dest.writeInt(isAnchor);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(category);
    }
    /**
     * Two PhotoInfo objects are equal when photoUrl is non-null and equal and photoId matches; a
     * photo with a null photoUrl equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        PhotoInfo that = (PhotoInfo)o;

        if (this.photoUrl == null || !this.photoUrl.equals(that.photoUrl)) {  return false; }
        if (this.photoId != that.photoId) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals and folds the long id into an int: photoId
        // 0x100000001 gives (0x100000001 ^ 1) cast to int, which is 0.
        int result = photoUrl != null ? photoUrl.hashCode() : 0;
        result = 31 * result + (int) (photoId ^ (photoId >>> 32));
        return result;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Covers the ids, URLs, selection, permission, cover fields and category only; counts,
     * comments and author data are left out.
     */
    @Override
    public String toString() {
        return "PhotoInfo{" +
                "photoId=" + photoId +
                ", photoName='" + photoName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", thumbsUrl='" + thumbsUrl + '\'' +
                ", selected=" + selected + '\'' +
                ", permission=" + Arrays.toString(permission) +
                ", coverName='" + coverName + '\'' +
                ", coverUrl=" + coverUrl +
                ", isAnchor=" + isAnchor +
                ", photoAlumId=" + photoAlumId +
                ", category =" + category +
                '}';
    }
    /**
     * Object.clone copies fields one by one, so the clone shares the comments list and permission
     * array with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
