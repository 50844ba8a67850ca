/*
 * Bundles an int result, a PersonPagePhotoInfo and a long uid into one object whose final fields
 * are filled by the constructor and exposed by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.PersonPagePhotoInfo;

public final class IGalleryClient_onQueryPersonGalleryInfo_EventArgs {
    /**
     * An int code rather than a boolean; this class gives no meaning to particular values, so
     * readers must agree with the sender on them.
     */
    private final int mResult;
    private final PersonPagePhotoInfo mPersonPagePhotoInfo;
    /**
     * Kept separately from the info object, so the uid is still available when the info passed in
     * is null.
     */
    private final long mUid;


    public IGalleryClient_onQueryPersonGalleryInfo_EventArgs(int result, PersonPagePhotoInfo personPagePhotoInfo, long uid) {
        this.mResult = result;
        this.mPersonPagePhotoInfo = personPagePhotoInfo;
        this.mUid = uid;
    }

    public int getResult() {
        return this.mResult;
    }

    public PersonPagePhotoInfo getPersonPagePhotoInfo() {
        return this.mPersonPagePhotoInfo;
    }

    public long getUid() {
        return this.mUid;
    }

}
