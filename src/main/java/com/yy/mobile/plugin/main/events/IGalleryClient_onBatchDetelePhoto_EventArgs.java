/*
 * Event payload with final fields describing a batch photo deletion: anchor, album and photo ids,
 * success and failure counts with their id arrays, and a result code with message.
 */
package com.yy.mobile.plugin.main.events;

public final class IGalleryClient_onBatchDetelePhoto_EventArgs {

    private final long mAnchorId;

    private final long mAlumId;

    /**
     * A single long photo id, whereas the per-photo arrays hold int values.
     */
    private final long mPhotoId;

    private final int mSuccCount;

    /**
     * The array reference is stored and returned directly, so a caller writing into it changes
     * what later readers see.
     */
    private final int[] mSuccPhotoIds;

    private final int mFailCount;

    private final int[] mFailPhotoIds;

    private final int mResultCode;

    private final String mErrorMsg;

    /**
     * Counts and arrays arrive separately; nothing here ties mSuccCount to mSuccPhotoIds.length or
     * mFailCount to mFailPhotoIds.length, and either array may be null.
     */
    public IGalleryClient_onBatchDetelePhoto_EventArgs(long anchorId, long alumId, long photoId,
                                                       int succCount, int[] succPhotoIds, int failCount, int[] failPhotoIds,
                                                       int resultCode, String errorMsg) {
        this.mAnchorId = anchorId;
        this.mAlumId = alumId;
        this.mPhotoId = photoId;
        this.mSuccCount = succCount;
        this.mSuccPhotoIds = succPhotoIds;
        this.mFailCount = failCount;
        this.mFailPhotoIds = failPhotoIds;
        this.mResultCode = resultCode;
        this.mErrorMsg = errorMsg;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public long getAlumId() {
        return mAlumId;
    }

    public long getPhotoId() {
        return mPhotoId;
    }

    public int getSuccCount() {
        return mSuccCount;
    }

    public int[] getSuccPhotoIds() {
        return mSuccPhotoIds;
    }

    public int getFailCount() {
        return mFailCount;
    }

    public int[] getFailPhotoIds() {
        return mFailPhotoIds;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
