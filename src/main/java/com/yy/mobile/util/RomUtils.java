/*
 * Compares Build.MANUFACTURER ignoring case, so "Xiaomi" and "XIAOMI" both count; a null maker
 * gives false.
 */
package com.yy.mobile.util;

import android.os.Build;

/**
 * The maker of the device's system.
 */
public class RomUtils {

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
