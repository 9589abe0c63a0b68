/*
 * Formats millisecond times as the screens show them and measures them against the current time.
 * Every formatter goes through formatDateWithPattern, which builds a new SimpleDateFormat on each
 * call with the Chinese locale and the device time zone, so no formatter is shared between
 * threads. daysUntil compares local midnights, and formatRelativeTime picks its wording from the
 * MINUTE, HOUR and DAY constants.
 */
package com.dorriza.dyzrg.ui.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. Times come in milliseconds.
 */
public class DateUtils {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Kept as long so sums and differences with millisecond times stay in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDateWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 2018-05 */
    public static String formatYearMonth(long millis) {
        return formatDateWithPattern(millis, "yyyy-MM");
    }

    /** e.g. 2018-05-20 */
    public static String formatDate(long millis) {
        return formatDateWithPattern(millis, "yyyy-MM-dd");
    }

    /** e.g. 2018-05-20 14:30 */
    public static String formatDateTime(long millis) {
        return formatDateWithPattern(millis, TIME_FORMAT);
    }

    public static String formatToday() {
        return formatDate(System.currentTimeMillis());
    }

    public static long currentUnixSeconds() {
        // Integer division drops the leftover milliseconds, e.g. 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /** Whole calendar days from today to the given time; negative once it has passed. */
    public static int daysUntil(long millis) {
        // Rounded because two midnights can be 23 or 25 hours apart across a daylight-saving
        // change; 25 hours is about 1.04 days and rounds to 1.
        return (int) Math.round((startOfDay(millis) - startOfDay(System.currentTimeMillis())) / (double) DAY);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 刚刚, N分钟前, N小时前, N天前 within a week, else the date. */
    public static String formatRelativeTime(long millis) {
        // A time in the future gives a negative difference, which falls under the first case and
        // reads 刚刚.
        long ago = System.currentTimeMillis() - millis;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            // Whole units, rounded down: 150 minutes ago is 9,000,000 ms, and 9,000,000 /
            // 3,600,000 gives 2小时前.
            return ago / HOUR + "小时前";
        } else if (ago < 7 * DAY) {
            return ago / DAY + "天前";
        }
        // Seven days or more ago falls back to the plain date.
        return formatDate(millis);
    }
}
