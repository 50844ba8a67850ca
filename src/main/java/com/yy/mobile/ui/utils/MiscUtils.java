package com.yy.mobile.ui.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.log.MLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class MiscUtils {

    private static final String TAG = "MiscUtils";

    /** The JSON as the class, or the fallback when it is empty or does not parse. */
    public static <T> T safeConvert(Gson gson, String json, Class<T> cls, T fallback) {
        try {
            T value = gson.fromJson(json, cls);
            return value == null ? fallback : value;
        } catch (Exception e) {
            MLog.error(TAG, "safeConvert " + cls.getSimpleName(), e);
            return fallback;
        }
    }

    /** The start (local midnight) of the day holding the time in ms, in seconds. */
    public static long getSpecificDayStartTime(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** Local midnight the given number of days before today, in ms (the milliseconds field is the current one). */
    public static long getTheDaysBeforeToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long timeMillis) {
        return getSpecificDayStartTime(timeMillis) == getSpecificDayStartTime(System.currentTimeMillis());
    }

    /** Loads an SVGA movie from the app's assets. */
    public static Single<SVGAVideoEntity> parseSvga(final Context context, final String assetName) {
        return Single.fromCallable(new Callable<SVGAVideoEntity>() {
            @Override
            public SVGAVideoEntity call() throws Exception {
                try (InputStream in = context.getAssets().open(assetName)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return new SVGAVideoEntity(out.toByteArray());
                }
            }
        });
    }
}
