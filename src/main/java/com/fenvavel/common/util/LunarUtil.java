package com.fenvavel.common.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar date of a day, computed by the platform's ChineseCalendar.
 */
public class LunarUtil {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final ChineseCalendar lunar;

    public LunarUtil(Calendar calendar) {
        lunar = new ChineseCalendar(calendar.getTime());
    }

    /**
     * E.g. "农历甲辰(龙)年 正月初一"; a leap month reads "闰…月".
     */
    public String lunarStr1() {
        // YEAR counts 1..60 within the sixty-year cycle, 1 being 甲子.
        int cycle = lunar.get(ChineseCalendar.YEAR) - 1;
        int month = lunar.get(ChineseCalendar.MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + GAN.charAt(cycle % 10) + ZHI.charAt(cycle % 12) + "(" + ANIMALS.charAt(cycle % 12) + ")年 "
                + (leap ? "闰" : "") + MONTHS[month] + "月" + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /** 1 → 初一, 10 → 初十, 15 → 十五, 20 → 二十, 21 → 廿一, 30 → 三十. */
    private static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        String[] tens = {"初", "十", "廿"};
        return tens[day / 10] + DIGITS[day % 10];
    }
}
