package com.yy.mobile.http;

/**
 * Receives how far an upload or a download has got.
 */
public interface ProgressListener {
    void onProgress(ProgressInfo progress);
}
