/*
 * Null-tolerant string checks: all three emptiness names mean null or ""; equal() counts two nulls
 * as equal; safeParseLong() trims and gives 0 for empty or bad input, so " 42 " gives 42 and "4x"
 * gives 0.
 */
package com.yy.mobile.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static long safeParseLong(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
