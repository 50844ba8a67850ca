package com.yy.mobile.sniper;

import com.yy.mobile.util.log.MLog;

/**
 * Receives what a @BusEvent handler throws, so that the bus subscription lives on.
 */
public class BusEventErrorHandler {
    private static final String TAG = "BusEventErrorHandler";

    public static void handleThrow(Object target, String method, Object event, Throwable t) {
        MLog.error(TAG, (target == null ? "null" : target.getClass().getName()) + "." + method
                + "(" + event + ") threw", t);
    }
}
