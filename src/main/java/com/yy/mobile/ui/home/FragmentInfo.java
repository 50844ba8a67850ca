/*
 * Describes one home-page fragment entry: a required uri plus an optional title, alias, location
 * and selected flag. The Gson annotations name the serialized fields, and the transient Bundle is
 * left out of JSON. The shorter constructors all funnel into the four-argument one, which copies
 * the title into the alias too. An instance can also serve as a Comparator that orders entries by
 * location. equals and hashCode combine uri, location, selected, title and alias, and a null title
 * or alias matches only another null.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class FragmentInfo implements Comparator<FragmentInfo> {
    @SerializedName("title")
    @Nullable
    protected String mTitle = "";
    /**
     * Stays -1 when a constructor passes no location, so unplaced entries sort before any entry at
     * 0 or above.
     */
    @SerializedName("location")
    protected int mLocation = -1;
    /**
     * Runtime-only extras; transient keeps Gson from writing or reading it.
     */
    @Nullable
    protected transient Bundle bundle = null;
    @SerializedName("alias")
    @Nullable
    protected String alias;
    /**
     * 是否选中状态
     */
    @SerializedName("selected")
    protected boolean selected = false;
    @SerializedName("uri")
    @NonNull
    protected String uri = "";

    public FragmentInfo() {

    }

    public FragmentInfo(@NonNull String uri) {
        this(uri, null);
    }

    public FragmentInfo(@NonNull String uri, @Nullable String title) {
        this(uri, title, -1, false);
    }

    /**
     * The alias starts out equal to the title, so an entry built this way compares equal only to
     * one whose alias matches that title.
     */
    public FragmentInfo(@NonNull String uri, @Nullable String title, int location, boolean selected) {
        this.uri = uri;
        setTitle(title);
        setAlias(title);
        setLocation(location);
        setSelected(selected);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String mTitle) {
        this.mTitle = mTitle;
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    public int getLocation() {
        return mLocation;
    }

    public void setLocation(int mLocation) {
        this.mLocation = mLocation;
    }

    @Nullable
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    @Nullable
    public String getAlias() {
        return alias;
    }

    public void setAlias(@Nullable String alias) {
        this.alias = alias;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compare(FragmentInfo lhs, FragmentInfo rhs) {
        // Ignores this instance and sorts ascending by location; for example, locations 2 and 5
        // give -3, so the entry at 2 comes first.
        return lhs.getLocation() - rhs.getLocation();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof FragmentInfo) {
            FragmentInfo fragmentTabInfo = (FragmentInfo) o;
            // Null-safe title match: either both titles are null, or both hold equal text.
            boolean equalTitle = (getTitle() == null) && (fragmentTabInfo.getTitle() == null)
                    || (getTitle() != null) && (getTitle().equals(fragmentTabInfo.getTitle()));

            boolean equalAlias = getAlias() == null && fragmentTabInfo.getAlias() == null
                    || (getAlias() != null) && (getAlias().equals(fragmentTabInfo.getAlias()));

            return getUri().equals(fragmentTabInfo.getUri())
                    && getLocation() == fragmentTabInfo.getLocation()
                    && isSelected() == fragmentTabInfo.isSelected()
                    && equalTitle && equalAlias;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = getLocation();
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        hash = 31 * hash + (isSelected() ? 1231 : 1237);
        hash = 31 * hash + getUri().hashCode();
        // A null title or alias adds nothing to the hash, which matches equals treating two nulls
        // as equal.
        if (getTitle() != null) {
            hash = 31 * hash + getTitle().hashCode();
        }
        if (getAlias() != null) {
            hash = 31 * hash + getAlias().hashCode();
        }
        return hash;
    }
}
