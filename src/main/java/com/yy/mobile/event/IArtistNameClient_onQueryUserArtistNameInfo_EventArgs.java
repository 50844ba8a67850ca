/*
 * Carries the outcome of an artist-name lookup for one user. Every field is final and set once in
 * the constructor, and each getter returns its field unchanged.
 */
package com.yy.mobile.event;

import java.util.Map;
import java.util.Vector;

public final class IArtistNameClient_onQueryUserArtistNameInfo_EventArgs {

    private final long mResult;
    private final long mUid;
    private final String mArtistName;
    private final long mArtistNameDate;
    private final int mArtistStyle;
    private final Vector<String> mStyleList;
    private final String mGuild;
    private final Map<String, String> mExtendInfo;

    /**
     * The Vector and Map are stored by reference, not copied, so later changes by the caller show
     * through getStyleList and getExtendInfo. Null arguments are kept as null.
     */
    public IArtistNameClient_onQueryUserArtistNameInfo_EventArgs(long result, long uid, String artistName,
                                                                 long artistNameDate, int artistStyle, Vector<String> styleList, String guild,
                                                                 Map<String, String> extendInfo) {
        this.mResult = result;
        this.mUid = uid;
        this.mArtistName = artistName;
        this.mArtistNameDate = artistNameDate;
        this.mArtistStyle = artistStyle;
        this.mStyleList = styleList;
        this.mGuild = guild;
        this.mExtendInfo = extendInfo;
    }

    public long getResult() {
        return mResult;
    }

    public long getUid() {
        return mUid;
    }

    public String getArtistName() {
        return mArtistName;
    }

    public long getArtistNameDate() {
        return mArtistNameDate;
    }

    public int getArtistStyle() {
        return mArtistStyle;
    }

    /**
     * Vector methods are synchronized one by one, but the list itself is shared with whoever built
     * this event.
     */
    public Vector<String> getStyleList() {
        return mStyleList;
    }

    public String getGuild() {
        return mGuild;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
