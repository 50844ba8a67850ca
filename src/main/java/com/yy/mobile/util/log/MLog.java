/*
 * Filters messages by a static minimum level, then formats and prints them to logcat in write();
 * each public method funnels into write() with a fixed level, and the error overloads taking a
 * Throwable append its stack trace.
 */
package com.yy.mobile.util.log;

import android.util.Log;

/**
 * The app's log: a message with optional String.format arguments, written to logcat.
 */
public class MLog {

    /**
     * Minimum level printed; starts at VERBOSE so everything prints until setLogLevel raises it.
     */
    private static int sLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static boolean isLogLevelAboveVerbose() {
        return sLevel > Log.VERBOSE;
    }

    public static boolean isLogLevelAboveDebug() {
        return sLevel > Log.DEBUG;
    }

    public static void verbose(String tag, String format, Object... args) {
        write(Log.VERBOSE, tag, format, args, null);
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, args, null);
    }

    /** A class as the tag logs under its simple name. */
    public static void debug(Object tag, String format, Object... args) {
        debug(tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag), format, args);
    }

    public static void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, format, args, null);
    }

    public static void warn(String tag, String format, Object... args) {
        write(Log.WARN, tag, format, args, null);
    }

    public static void error(String tag, String format, Object... args) {
        write(Log.ERROR, tag, format, args, null);
    }

    public static void error(String tag, String message, Throwable t) {
        write(Log.ERROR, tag, message, null, t);
    }

    public static void error(String tag, Throwable t) {
        write(Log.ERROR, tag, "", null, t);
    }

    private static void write(int level, String tag, String format, Object[] args, Throwable t) {
        // Android levels rise from VERBOSE to ERROR, so with sLevel at INFO, debug and verbose
        // calls return here.
        if (level < sLevel) {
            return;
        }
        String msg = String.valueOf(format);
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (RuntimeException e) {
                // A format that does not match its arguments, such as "%d" given a string, falls
                // back to the raw text followed by the argument list, so a bad format does not
                // throw.
                msg = msg + " " + java.util.Arrays.toString(args);
            }
        }
        if (t != null) {
            msg = msg + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level, tag, msg);
    }
}
