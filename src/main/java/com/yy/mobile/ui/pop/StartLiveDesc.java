package com.yy.mobile.ui.pop;

import java.util.ArrayList;

/**
 * One time (ms) for each day a live was started, oldest first.
 */
public class StartLiveDesc {
    public ArrayList<Long> continuousList = new ArrayList<>();
}
