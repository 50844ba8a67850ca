package com.yy.mobile.http;

/**
 * How long a request waits for the server, and how often it is tried again after a timeout; each
 * retry waits longer by the backoff multiplier.
 */
public class DefaultRetryPolicy {

    private int mCurrentTimeoutMs;
    private int mRetriesLeft;
    private final float mBackoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        mCurrentTimeoutMs = initialTimeoutMs;
        mRetriesLeft = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }

    /** Counts a retry after a timeout; false when none is left. */
    boolean retry() {
        if (mRetriesLeft <= 0) {
            return false;
        }
        mRetriesLeft--;
        mCurrentTimeoutMs += (int) (mCurrentTimeoutMs * mBackoffMultiplier);
        return true;
    }
}
