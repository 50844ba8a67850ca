package com.yy.mobile.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the context's screen.
 */
public class DimenConverter {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
