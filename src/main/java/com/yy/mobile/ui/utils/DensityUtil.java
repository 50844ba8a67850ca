package com.yy.mobile.ui.utils;

import android.content.Context;

import com.yy.mobile.util.DimenConverter;

/**
 * The UI's name for the dp-to-px conversion; DimenConverter does it.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DimenConverter.dip2px(context, dpValue);
    }
}
