package com.yy.mobile.ui.webviewutil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide web settings that remote config fills in: the black list of redirect targets.
 */
public class WebConfig {

    private static final WebConfig INSTANCE = new WebConfig();

    private final List<String> mBlackNameList = new ArrayList<>();

    public static WebConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the item at index, growing the list with empty items when the index lies beyond its end.
     */
    public synchronized void setBlackNameListItem(int index, String item) {
        while (mBlackNameList.size() <= index) {
            mBlackNameList.add("");
        }
        mBlackNameList.set(index, item);
    }

    public synchronized List<String> getBlackNameList() {
        return Collections.unmodifiableList(new ArrayList<>(mBlackNameList));
    }
}
