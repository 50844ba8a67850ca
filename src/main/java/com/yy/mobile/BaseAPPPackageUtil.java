package com.yy.mobile;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

/**
 * The app's package name and its name as the launcher shows it.
 */
public class BaseAPPPackageUtil {

    public static String getApplicationId() {
        return BasicConfig.getInstance().getAppContext().getPackageName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
