/*
 * Reports a broken expectation: in a debuggable build it throws IllegalStateException with tag and
 * message, otherwise it logs at error level and returns.
 */
package com.yy.mobile.util.exception;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

public class ExceptionUtil {

    /**
     * Debug builds fail fast; release builds only log.
     */
    public static void throwOrWriteLog(String tag, String message) {
        throwOrWriteLog(tag, message, null);
    }

    public static void throwOrWriteLog(String tag, String message, Throwable t) {
        if (BasicConfig.getInstance().isDebuggable()) {
            throw new IllegalStateException(tag + ": " + message, t);
        }
        MLog.error(tag, message, t);
    }
}
