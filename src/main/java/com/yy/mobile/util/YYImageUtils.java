package com.yy.mobile.util;

import android.graphics.Bitmap;

/**
 * Scales bitmaps.
 */
public class YYImageUtils {

    /** The bitmap scaled by the factor; null for no bitmap or an empty result. */
    public static Bitmap resize(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        return resize(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    /** The bitmap scaled to width x height pixels; null for no bitmap or a size below 1. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width < 1 || height < 1) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
