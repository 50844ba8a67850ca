package com.yy.mobile.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.yy.mobile.config.BasicConfig;

/**
 * The screen's size and the status bar's height, read from the app's resources.
 */
public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return BasicConfig.getInstance().getAppContext().getResources().getDisplayMetrics();
    }

    public int getWidthPixels() {
        return metrics().widthPixels;
    }

    public int getHeightPixels() {
        return metrics().heightPixels;
    }

    public int dip2px(int dpValue) {
        return DimenConverter.dip2px(BasicConfig.getInstance().getAppContext(), dpValue);
    }

    /** The status bar's height in pixels, 0 if the system does not say. */
    public static int getStatusBarHeight() {
        Resources res = BasicConfig.getInstance().getAppContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
