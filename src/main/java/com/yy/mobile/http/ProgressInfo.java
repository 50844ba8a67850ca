package com.yy.mobile.http;

/**
 * Bytes sent or received so far, of the total (-1 when the server gave no length).
 */
public class ProgressInfo {

    private final long mProgress;
    private final long mTotal;

    public ProgressInfo(long progress, long total) {
        mProgress = progress;
        mTotal = total;
    }

    public long getProgress() {
        return mProgress;
    }

    public long getTotal() {
        return mTotal;
    }
}
