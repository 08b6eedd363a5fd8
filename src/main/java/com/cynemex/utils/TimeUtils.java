/*
 * Formats times for display with SimpleDateFormat in the Chinese locale. It picks relative day
 * words by comparing the midnight of the given day with today's midnight.
 */
package com.cynemex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts shown on screens (device time zone).
 */
public class TimeUtils {

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A departure time as the day relative to today and the time: "今天 08:30", "明天 08:30",
     * "后天 08:30", otherwise "5月20日 08:30".
     */
    public static String formatRelativeTime(long millis) {
        String time = formatDate(millis, "HH:mm");
        switch (daysFromToday(millis)) {
            case 0:
                return "今天 " + time;
            case 1:
                return "明天 " + time;
            case 2:
                return "后天 " + time;
            // Past days (negative counts) and days three or more ahead use the month-day form.
            default:
                return formatDate(millis, "M月d日 ") + time;
        }
    }

    /**
     * "08:30" for a time today, otherwise "5月20日 08:30".
     */
    public static String formatShortTime(long millis) {
        return daysFromToday(millis) == 0 ? formatDate(millis, "HH:mm") : formatDate(millis, "M月d日 HH:mm");
    }

    /**
     * A duration in minutes: "约45分钟", "约1小时20分钟".
     */
    public static String formatMinutes(long minutes) {
        if (minutes < 60) {
            return "约" + minutes + "分钟";
        }
        // E.g. 125 minutes gives "约2小时5分钟", and 120 gives "约2小时" with no minute part.
        return "约" + minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }

    private static int daysFromToday(long millis) {
        Calendar day = startOfDay(millis);
        Calendar today = startOfDay(System.currentTimeMillis());
        // Rounding instead of truncating still counts a 23- or 25-hour day across a
        // daylight-saving change as one: 23h gives 0.96, which rounds to 1.
        return (int) Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
    }

    /**
     * A Calendar in the device zone, set to midnight of the day that holds millis.
     */
    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
