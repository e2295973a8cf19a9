/*
 * Provides static string helpers that treat null, empty and whitespace-only text alike as invalid.
 * Comparison, set membership and the gender checks all build on that rule and ignore letter case.
 * An optional Context field is kept for subclasses.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;
import java.util.regex.Pattern;

public class BaseUtil {
    public static final String UTF_8 = "utf-8";
    public Context context;

    public BaseUtil() {
    }

    public BaseUtil(Context context) {
        this.context = context;
    }

    public static Boolean isValid(String str) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim());
    }

    /**
     * Every argument must be non-null and non-blank; calling it with no arguments gives false.
     */
    protected static boolean validStr(String... strs) {
        boolean isValid = strs.length > 0;
        for (String str : strs) {
            isValid = isValid && str != null && str.length() > 0 && str.trim().length() > 0;
        }

        return isValid;
    }

    public static boolean noValid(String str) {
        if (!isValid(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts digits with an optional fraction: "12" and "12.5" match, while "-3", ".5", "1." and
     * "1e3" do not.
     */
    public static boolean isNumeric(String str) {
        if (isValid(str)) {
            Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]+)?$");
            return pattern.matcher(str).matches();
        }
        return false;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * Two invalid strings count as equal, so equals(null, "  ") is true. An invalid string never
     * equals a valid one. Otherwise the comparison ignores case, so "Male" equals "male".
     */
    public static boolean equals(String str, String str2) {
        if (noValid(str) || noValid(str2)) {
            if (noValid(str) && noValid(str2)) return true;
            return false;
        }
        return str.toLowerCase().equals(str2.toLowerCase());
    }

    /**
     * True if str equals any item under the rules of equals; for example inStrs("M", "m", "f") is
     * true.
     */
    public static boolean inStrs(String str, String... strings) {
        boolean has = false;
        for (String item : strings) {
            has = has || equals(str, item);
        }
        return has;
    }

    /**
     * A value that StringUtil.isEmpty reports empty counts as male. Odd digits count as male and
     * even digits as female.
     */
    public static boolean isMale(String str) {
        if (StringUtil.isEmpty(str)) {
            return true;
        }
        return inStrs(str, "男", "nan", "m", "man", "male", "1", "3", "5", "7", "9");
    }

    /**
     * There is no empty fallback here, so null or blank input gives false.
     */
    public static boolean isFemale(String str) {
        return inStrs(str, "女", "nv", "w", "woman", "f", "female", "0", "2", "4", "6", "8");
    }
}
