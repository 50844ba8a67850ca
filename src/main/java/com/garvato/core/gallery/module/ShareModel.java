/*
 * Carries share data: model, URL, title, content and picture URL. Gson fills the renamed fields
 * from the url, title and content keys. It travels as a Parcelable that writes and reads all five
 * strings in the same order.
 */
package com.garvato.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareModel  implements Parcelable {
    public String model;
    @SerializedName("url")
    public String shareUrl;
    @SerializedName("title")
    public String shareTitle;
    @SerializedName("content")
    public String shareContent;
    public String picurl;

    public ShareModel() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; a change to one side needs
     * the same change on the other.
     */
    public ShareModel(Parcel in) {
        model = in.readString();
        shareUrl = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        picurl = in.readString();
    }

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel in) {
            return new ShareModel(in);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model);
        dest.writeString(shareUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(picurl);
    }

    /**
     * picurl is not included.
     */
    @Override
    public String toString() {
        return "ShareModel{" +
                "model=" + model +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                '}';
    }
}
