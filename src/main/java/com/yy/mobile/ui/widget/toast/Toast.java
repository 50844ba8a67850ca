/*
 * Wraps a platform toast made by either makeText overload; the private constructor keeps creation
 * to those factories, and show() hands on to the wrapped toast.
 */
package com.yy.mobile.ui.widget.toast;

import android.content.Context;

/**
 * The app's toast, made and shown like android.widget.Toast.
 */
public class Toast {

    private final android.widget.Toast mToast;

    private Toast(android.widget.Toast toast) {
        mToast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(android.widget.Toast.makeText(context, resId, duration));
    }

    public void show() {
        mToast.show();
    }
}
