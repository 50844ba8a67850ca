/*
 * Puts a gate in front of a view's click listener that drops clicks coming less than 500 ms after
 * the last one let through; the Consumer overload also logs any exception its handler throws
 * instead of letting it escape.
 */
package com.yy.mobile.ui.widget.extend;

import android.os.SystemClock;
import android.view.View;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Click listeners that let one click through per interval, so a double tap acts once.
 */
public class RxViewExt {

    private static final String TAG = "RxViewExt";
    private static final long CLICK_INTERVAL_MS = 500;

    public static void safelyClicks(View view, final Consumer<Object> onClick) {
        safelyClicks(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onClick.accept(v);
                } catch (Exception e) {
                    MLog.error(TAG, "click handler failed", e);
                }
            }
        });
    }

    public static void safelyClicks(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Set to minus the interval so the first click always passes, since elapsedRealtime is
            // never below 0.
            private long mLastClick = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - mLastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                // Only an accepted click moves the timestamp, so taps every 300 ms pass at 0, 600
                // and 1200 ms.
                mLastClick = now;
                listener.onClick(v);
            }
        });
    }
}
