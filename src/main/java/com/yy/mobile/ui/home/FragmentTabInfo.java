/*
 * Adds a numeric id, an optional link Uri and a tab id to a fragment entry, and makes it
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: id, title, location, bundle, alias, selected flag, then url. The CREATOR field is how
 * Android rebuilds instances from a Parcel. Equality here depends only on the tab id reference.
 */
package com.yy.mobile.ui.home;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTabInfo extends FragmentInfo implements Parcelable {
    protected int id;
    protected @Nullable
    Uri url;
    protected ITabId mTabId;

    public FragmentTabInfo() {

    }

    /**
     * Fields must be read in the same order and with the same types that writeToParcel writes
     * them, or every later value shifts.
     */
    protected FragmentTabInfo(Parcel in) {
        id = in.readInt();
        mTitle = in.readString();
        mLocation = in.readInt();
        bundle = in.readBundle();
        alias = in.readString();
        // The flag is stored as one byte, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        url = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<FragmentTabInfo> CREATOR = new Creator<FragmentTabInfo>() {
        @Override
        public FragmentTabInfo createFromParcel(Parcel in) {
            return new FragmentTabInfo(in);
        }

        @Override
        public FragmentTabInfo[] newArray(int size) {
            return new FragmentTabInfo[size];
        }
    };

    @Nullable
    public Uri getUrl() {
        return url;
    }

    public void setUrl(@NonNull Uri uri) {
        this.url = uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mTitle);
        dest.writeInt(mLocation);
        dest.writeBundle(bundle);
        dest.writeString(alias);
        // Written as 1 or 0 because the flag travels as a single byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(url, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ITabId getTabId() {
        return mTabId;
    }

    public void setTabId(ITabId tabId) {
        mTabId = tabId;
    }

    public String getFragmentName() {
        // Needs setTabId to have been called first, since the fragment name comes from the tab
        // id's fragment.
        return mTabId.getFragment().getName();
    }

    @Override
    public boolean equals(Object o) {
        // Two entries are equal only when they hold the very same tab id object, whatever their
        // titles, locations or urls are.
        return o instanceof FragmentTabInfo && ((FragmentTabInfo) o).getTabId() == getTabId();
    }
}
