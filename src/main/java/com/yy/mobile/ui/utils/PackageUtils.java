/*
 * Static installed-package check that passes its context and package name straight to CommonUtils.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

import com.yy.mobile.util.CommonUtils;

/**
 * 包辅助工具;
 */
public class PackageUtils {

    /**
     * 是否存在安装应用
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        return CommonUtils.isAppInstalled(context, packagename);
    }

}
