/*
 * Reads the installed app's versionName from the package manager and wraps it in Ver, which never
 * holds null; a failed lookup is logged and gives an empty Ver.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yy.mobile.util.log.MLog;

/**
 * The version of the installed app.
 */
public class VersionUtil {

    private static final String TAG = "VersionUtil";
    private static final String SNAPSHOT = "-SNAPSHOT";

    public static class Ver {
        private final String mVersionName;

        /**
         * Null becomes "" so the suffix check never needs a null test.
         */
        Ver(String versionName) {
            mVersionName = versionName == null ? "" : versionName;
        }

        /** The version name without a "-SNAPSHOT" suffix; empty when unknown. */
        public String getVersionNameWithoutSnapshot() {
            // Strips only a trailing suffix: "1.2.0-SNAPSHOT" becomes "1.2.0", while "1.2.0" and
            // "" come back unchanged.
            return mVersionName.endsWith(SNAPSHOT)
                    ? mVersionName.substring(0, mVersionName.length() - SNAPSHOT.length()) : mVersionName;
        }
    }

    public static Ver getLocalVer(Context context) {
        try {
            return new Ver(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, e);
            return new Ver(null);
        }
    }
}
