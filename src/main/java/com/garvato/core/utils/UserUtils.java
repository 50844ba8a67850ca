/*
 * Formats birthdays stored as yyyyMMdd integers into localized text and derives an age string from
 * them. Year, month and day suffixes come from app string resources.
 */
package com.garvato.core.utils;

import com.yy.mobile.channelapi.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserUtils {
    /*
     * 格式化生日日期
     */
    public static String formatBirthday(Object year, Object month, Object day) {
        StringBuffer sb = new StringBuffer();
        sb.append(year).append(BasicConfig.getInstance().getAppContext().getResources().getString(R.string.str_year))
                .append(month).append(BasicConfig.getInstance().getAppContext().getResources().getString(R.string.str_month))
                .append(day).append(BasicConfig.getInstance().getAppContext().getResources().getString(R.string.str_day));
        return sb.toString();
    }

    /**
     * Only 8-digit values are formatted, e.g. 19900512 gives 1990, 05 and 12 each followed by its
     * suffix, with leading zeros kept; any other length returns an empty string.
     */
    public static String formatIntBirthday(int birthday) {
        String birthdayCom = String.valueOf(birthday);
        String birthdayStr = "";
        if (birthdayCom.length() == 8) {
            birthdayStr = UserUtils.formatBirthday(birthdayCom.substring(0, 4), birthdayCom.substring(4, 6),
                    birthdayCom.substring(6));
        }
        return birthdayStr;
    }

    /**
     * 根据int类型年月日算出年龄
     */
    public static String formatIntAge(int nBirthday) {
        // 18 is the result when the value is below 1000 or parsing fails.
        int nAge = 18;
        if (nBirthday >= 1000) {
            try {
                Calendar calendarNow = Calendar.getInstance();
                calendarNow.setTime(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                Calendar calendarBirthday = Calendar.getInstance();
                // A malformed value throws and the catch resets the age to 18; the default lenient
                // format rolls out-of-range fields over instead of failing.
                calendarBirthday.setTime(sdf.parse(String.valueOf(nBirthday)));
                nAge = calendarNow.get(Calendar.YEAR) - calendarBirthday.get(Calendar.YEAR);
                // Subtracts a year until this year's birthday is reached. Born 19900512, on
                // 20240301: 2024-1990=34, and 03-01 is before 05-12, so 33.
                if (calendarNow.get(Calendar.MONTH) * 100 + calendarNow.get(Calendar.DAY_OF_MONTH)
                        < calendarBirthday.get(Calendar.MONTH) * 100 + calendarBirthday.get(Calendar.DAY_OF_MONTH)) {
                    nAge--;
                }

                // Clamps future or same-year births to 1, so the age is never zero or negative.
                if (nAge <= 0) {
                    nAge = 1;
                }
            } catch (Exception e) {
                MLog.error("UserUtils", "formatIntAge", e);
                nAge = 18;
            }
        }

        return String.valueOf(nAge);
    }
}
