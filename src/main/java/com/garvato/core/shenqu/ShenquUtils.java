package com.garvato.core.shenqu;

import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the shenqu (short song) features.
 */
public class ShenquUtils {

    public static boolean isExistsFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
