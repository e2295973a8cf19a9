/*
 * Converts between date strings and Date or Calendar values with SimpleDateFormat in the China
 * locale, building a new formatter on each call. All parsing goes through the strict parse helper,
 * which turns a failure or null text into null. The public methods then map that null to "" or
 * null. parsePattern picks candidate patterns from the fixed list by text length.
 */
package com.fenvavel.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** The patterns parsePattern tries, longest first. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH",
            "yyyy-MM-dd", "yyyy-MM"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatPattern19(Date date) {
        return formatPattern(date, PATTERNS[0]);
    }

    /**
     * Reads text in the first of PATTERNS it matches entirely; null when none does.
     */
    public static Date parsePattern(String text) {
        for (String pattern : PATTERNS) {
            // Only patterns as long as the text are tried. For example, "2024-01-31 08:00" has 16
            // characters and is tried only against yyyy-MM-dd HH:mm.
            if (pattern.length() == text.length()) {
                Date date = parse(text, pattern);
                if (date != null) return date;
            }
        }
        return null;
    }

    /**
     * E.g. ("2024-01-31 08:00:00", "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日") gives "2024年01月31日";
     * unparsable text gives "".
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern);
        return d == null ? "" : formatPattern(d, toPattern);
    }

    /**
     * The weekday of the date, e.g. "星期一"; unparsable text gives "".
     */
    public static String dateToWeek(String date, String pattern) {
        Calendar calendar = date2Calendar(date, pattern);
        return calendar == null ? "" : WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Null for unparsable text.
     */
    public static Calendar date2Calendar(String date, String pattern) {
        Date d = parse(date, pattern);
        if (d == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar;
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict mode rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
