package com.yy.mobile.ui.pop;

/**
 * One follow: when (ms) and whom.
 */
public class FollowInfo {
    public long time;
    public long subscribedUid;
}
