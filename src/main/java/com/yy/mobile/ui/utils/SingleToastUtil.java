/*
 * Every call goes through show. show posts to the main thread, cancels the toast kept in sToast,
 * and replaces it with a new short toast.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

/**
 * Shows one toast at a time: a new toast replaces the one on screen. Callable from any thread.
 */
public class SingleToastUtil {

    /**
     * Only the posted runnable reads or writes this field, so all access happens on the main
     * thread.
     */
    private static Toast sToast;

    public static void showToast(String text) {
        show(BasicConfig.getInstance().getAppContext(), text);
    }

    public static void showToast(int resId) {
        showToast(BasicConfig.getInstance().getAppContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId));
    }

    private static void show(final Context context, final CharSequence text) {
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                // The application context stops a passed-in activity from being held by the static
                // toast.
                sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }
}
