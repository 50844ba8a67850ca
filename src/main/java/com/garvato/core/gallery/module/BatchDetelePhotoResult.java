/*
 * Carries a batch delete's outcome in final fields set once by the constructor. The id arrays are
 * stored as passed, not copied, so changing them later changes this result.
 */
package com.garvato.core.gallery.module;

/**
 * The answer of a batch photo delete, as handed to its listener.
 */
public class BatchDetelePhotoResult {
    public final long anchorId;
    public final long albumId;
    public final long photoId;
    /**
     * The counts are taken as given and are not checked against the lengths of their id arrays.
     */
    public final int succCount;
    public final int[] succPhotoIds;
    public final int failCount;
    public final int[] failPhotoIds;
    public final int resultCode;
    public final String errMsg;

    public BatchDetelePhotoResult(long anchorId, long albumId, long photoId, int succCount, int[] succPhotoIds,
                                  int failCount, int[] failPhotoIds, int resultCode, String errMsg) {
        this.anchorId = anchorId;
        this.albumId = albumId;
        this.photoId = photoId;
        this.succCount = succCount;
        this.succPhotoIds = succPhotoIds;
        this.failCount = failCount;
        this.failPhotoIds = failPhotoIds;
        this.resultCode = resultCode;
        this.errMsg = errMsg;
    }
}
