/*
 * Declares two gallery photo jobs whose results go to a listener passed with the call: a batch
 * delete answered with a BatchDetelePhotoResult, and an upload reported through start, progress
 * and finish callbacks.
 */
package com.garvato.core.gallery;

import com.garvato.core.gallery.module.BatchDetelePhotoResult;
import com.garvato.core.gallery.module.FinishResult;
import com.garvato.core.gallery.module.PhotoInfo;
import com.garvato.core.gallery.module.UploadPhotoInfo;
import com.garvato.core.gallery.module.UploadProgress;

import java.util.List;

/**
 * Gallery photo jobs that answer a listener besides the bus: batch delete and upload.
 */
public interface IGalleryPhotoCore {

    void batchDeleteStaggerPhoto(long anchorId, long albumId, long photoId, List<PhotoInfo> photoIds,
                                 OnBatchDetelePhotoListener onBatchDetelePhotoListener);

    void uploadPhoto(List<UploadPhotoInfo> photoPaths, long anchorId, long albumId, String photoName, int albumType,
                     OnUploadListener onUploadListener);

    /**
     * Takes no argument, so it clears whichever upload listener is held rather than a particular
     * one.
     */
    void removeOnUploadListener();

    interface OnBatchDetelePhotoListener {
        void onBatchDeleteStaggerPhoto(BatchDetelePhotoResult result);
    }

    interface OnUploadListener {
        void onUploadStart();

        void onUploadProgress(UploadProgress progress);

        void onUploadFinish(FinishResult result);
    }
}
