package com.yy.mobile.ui.pop;

import java.util.ArrayList;

/**
 * The recent follows, oldest first, and when the follow guide was last shown (ms).
 */
public class FollowListDesc {
    public ArrayList<FollowInfo> followList = new ArrayList<>();
    public long lastShowTime;

    @Override
    public String toString() {
        return "FollowListDesc{follows=" + followList.size() + ", lastShowTime=" + lastShowTime + '}';
    }
}
