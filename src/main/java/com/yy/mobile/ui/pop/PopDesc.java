package com.yy.mobile.ui.pop;

/**
 * The push guide's shows in the current 10-day window (stored as JSON; times in ms).
 */
public class PopDesc {
    public long firstShowTime;
    public long lastShowTime;
    public int showCnt;

    @Override
    public String toString() {
        return "PopDesc{firstShowTime=" + firstShowTime + ", lastShowTime=" + lastShowTime
                + ", showCnt=" + showCnt + '}';
    }
}
