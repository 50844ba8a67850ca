/*
 * Converts between durations in seconds and clock-style strings, and turns a count of elapsed
 * minutes into a localized "before" label from string resources. The seconds helpers share HH, MM
 * and the two-digit padding of formattedTimeString, while the label helpers pick the largest unit
 * that fits and round down to it.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

import com.yy.mobile.channelapi.R;

public class DurationUtils {
    /**
     * Seconds per hour and per minute; the conversion methods take and return seconds.
     */
    public static final int HH = 60 * 60;
    public static final int MM = 60;

    /**
     * Parses "ss", "mm:ss" or "hh:mm:ss", and parts after the third are ignored. Example:
     * "01:02:03" gives 3600 + 120 + 3 = 3723. A non-numeric part, the empty string included,
     * throws NumberFormatException.
     */
    public static int durationStringToInt(String duration) {
        int result = 0;
        String[] arr = duration.split(":");
        int len = arr.length;
        if (len == 1) {
            result = Integer.parseInt(arr[0]);
        } else if (len == 2) {
            result = Integer.parseInt(arr[0]) * MM + Integer.parseInt(arr[1]);
        } else if (len > 2) {
            result = Integer.parseInt(arr[0]) * HH + Integer.parseInt(arr[1]) * MM + Integer.parseInt(arr[2]);
        }
        return result;
    }

    /**
     * Example: 3723 gives h=1, remainder 123, m=2, s=3, so "01:02:03"; 59 gives "00:59" because
     * the hour field is left out when it is zero. Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    public static String intToDurationString(int duration) {
        if (duration == 0)
            return "00:00";
        int h = duration / HH;
        duration -= h * HH;
        int m = (duration / MM);
        duration -= m * MM;
        int s = duration;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(formattedTimeString(h));
            sb.append(":");
        }
        sb.append(formattedTimeString(m));
        sb.append(":");
        sb.append(formattedTimeString(s));
        return sb.toString();
    }

    /**
     * Same split as intToDurationString, but the fields are joined by " : ", e.g. 125 gives "02 :
     * 05".
     */
    public static String intToDurationString2(int duration) {
        if (duration == 0)
            return "00 : 00";
        int h = duration / HH;
        duration -= h * HH;
        int m = (duration / MM);
        duration -= m * MM;
        int s = duration;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(formattedTimeString(h));
            sb.append(" : ");
        }
        sb.append(formattedTimeString(m));
        sb.append(" : ");
        sb.append(formattedTimeString(s));
        return sb.toString();
    }


    /**
     * Pads values below 10 to two digits: 7 gives "07", while 42 and 100 stay unchanged.
     */
    public static String formattedTimeString(int time) {
        if (time < 10)
            return "0" + String.valueOf(time);
        return String.valueOf(time);
    }

    /**
     * 分钟至前时长
     */
    public static String minToBeforeDurationStr(int duration, Context context) {
        // Input is minutes. Under 60 shows minutes, under 1440 shows whole hours, and beyond that
        // whole days; e.g. 1500 gives 25 hours, which is over 23, so 1 day.
        String durationStr = "";
        if (duration > 59) {
            int i = duration / 60;
            if (i > 23) {
                int j = i / 24;
                durationStr = j + context.getString(R.string.time_day_before);
            } else {
                durationStr = i + context.getString(R.string.time_hour_before);
            }
        } else {
            durationStr = duration + context.getString(R.string.time_min_before);
        }
        return durationStr;
    }

    /**
     * 时长字串；单位分；最长至年
     */
    public static String beforeDuration(int duration, Context context) {
        // Minutes are first floored to hours, then 8760 (365 × 24) and 720 (30 × 24) hours mark
        // years and months. Example: 50000 minutes is 833 hours, above 720, so 1 month; exactly
        // 720 hours still shows as 30 days. Zero or negative input shows the just-now text.
        String durationStr = "";
        if (duration > 59) {
            int i = duration / 60;
            if (i > 8760) {
                int j = i / 8760;
                durationStr = j + context.getString(R.string.time_year_before);
            } else if (i > 720) {
                int j = i / 720;
                durationStr = j + context.getString(R.string.time_month_before);
            } else if (i > 23) {
                int j = i / 24;
                durationStr = j + context.getString(R.string.time_day_before);
            } else {
                durationStr = i + context.getString(R.string.time_hour_before);
            }
        } else {
            if(duration <= 0) {
                durationStr = context.getString(R.string.time_just_now);
            } else {
                durationStr = duration + context.getString(R.string.time_min_before);
            }
        }
        return durationStr;
    }
}
