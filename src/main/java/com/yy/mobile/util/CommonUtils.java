/*
 * Static helpers reading device and package state through the given Context; each one catches its
 * own expected failure and returns a fallback value instead of throwing.
 */
package com.yy.mobile.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Device and app facts: the device id, whether a package is installed, date formats.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * The phone's IMEI where the app may read it, otherwise the device's Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            MLog.info(TAG, "getImei: no phone-state permission");
        }
        // Falls back to ANDROID_ID when the telephony service is missing, the permission is absent
        // or the id comes back empty; the result is "" rather than null when both fail.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * A new formatter on each call, in the default locale.
     */
    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
