/*
 * Carries the result of a share-url request: an int result, an error message, a list of ShareModel
 * and the long photo id; the constructor fills all four final fields and the getters return them
 * as given.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.gallery.module.ShareModel;

import java.util.List;

public final class IGalleryClient_onSharePhotoUrl_EventArgs {
    private final int mResult;
    private final String mErrorMsg;
    /**
     * Holds a whole list of ShareModel, stored by reference without a copy.
     */
    private final List<ShareModel> mShareModel;
    /**
     * Travels with the result so the photo id stays available even if the list is null or empty.
     */
    private final long mPhotoId;

    public IGalleryClient_onSharePhotoUrl_EventArgs(int result, String errorMsg, List<ShareModel> shareModel, long photoId) {
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mShareModel = shareModel;
        this.mPhotoId = photoId;
    }

    public int getResult() {
        return this.mResult;
    }

    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    public List<ShareModel> getShareModel() {
        return this.mShareModel;
    }

    public long getPhotoId() {
        return this.mPhotoId;
    }

}
