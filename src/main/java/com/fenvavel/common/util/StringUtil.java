/*
 * Static helpers that turn loosely typed text into numbers, money strings, sex codes and status
 * labels, plus a Bitmap-to-Base64 encoder. Every method that takes a String first passes it
 * through isEmpty, so null, "" and any casing of "null" count as missing and give a fixed default
 * instead of an exception. Parse and format failures are swallowed and return that same default,
 * so callers cannot tell bad input from absent input. The money formatters format with "#.00",
 * prepend a zero when the result starts with a point, then drop zero decimals.
 */
package com.fenvavel.common.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.UUID;

/**
 * 文字工具类
 *
 */
public class StringUtil {

    /**
     * isEmpty:(判断字符串为空). <br/>
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        } else {
            // The literal "null" in any case, e.g. "NULL", counts as empty, so text built by
            // concatenating a null reference is treated as missing; whitespace such as " " is not
            // empty.
            if ("".equals(str) || "null".equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * str2Int:(字符串转int). <br/>
     *
     * @param str
     * @return
     */
    public static int str2Int(String str) {
        int out = 0;
        if (isEmpty(str)) {
            return out;
        }
        try {
            // Integer.valueOf does not trim, so " 12", "1.5" or an overflowing "3000000000" all
            // throw and fall back to 0.
            Integer integer = Integer.valueOf(str);
            out = integer.intValue();
        } catch (Exception e) {

        }
        return out;
    }

    /**
     * 获取字符串长度. <br/>
     *
     * @param str
     * @return
     */
    public static int strLength(String str) {
        int out = 0;
        if (isEmpty(str)) {
            return out;
        }
        try {
            // Because "null" counts as empty, strLength("null") returns 0, not 4.
            out = str.length();
        } catch (Exception e) {

        }
        return out;
    }


    /**
     * 字符串转long. <br/>
     *
     * @param str
     * @return
     */
    public static long str2Long(String str) {
        long out = 0;
        if (isEmpty(str)) {
            return out;
        }
        try {
            // Text with decimals or beyond the long range throws, leaving out at 0.
            Long l = Long.valueOf(str);
            out = l.longValue();
        } catch (Exception e) {

        }
        return out;
    }

    /**
     * 字符串转float. <br/>
     *
     * @param str
     * @return
     */
    public static float str2Float(String str) {
        float out = 0;
        if (isEmpty(str)) {
            return out;
        }
        try {
            Float f = Float.valueOf(str);
            out = f.floatValue();
        } catch (Exception e) {

        }
        return out;
    }

    /**
     * 字符串转换成double类型
     *
     * @param str 金额 空返回 0.0
     * @return
     */
    public static double strToDouble(String str) {
        if (!isEmpty(str)) {
            try {
                // Any unparseable text returns 0, the same as empty input.
                return Double.parseDouble(str);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * 金额类型 字符串转换成保留两位小数金额
     *
     * @param str 金额 空返回 0.00
     * @return
     */
    public static String strToDoubleStr(String str) {
        String s = "0.00";
        if (!isEmpty(str)) {
            try {
                double parseDouble = Double.parseDouble(str);
                // With "#.00", 0.5 formats as ".50" and 5 as "5.00"; the steps below turn these
                // into "0.50" and "5".
                DecimalFormat df = new DecimalFormat("#.00");
                s = df.format(parseDouble); // 保留两位小数
            } catch (Exception e) {
                return s;
            }
            try {
                // .50 前面补0
                if (s.startsWith(".")) {
                    s = "0" + s;
                }
                // 5.00 返回 5
                if (s.endsWith(".00")) {
                    // Only an exact ".00" tail is cut, so "12.50" stays as is; input "0" goes
                    // ".00" to "0.00" to "0", while empty input returns "0.00".
                    s = s.substring(0, s.length() - 3);
                }
                return s;
            } catch (Exception e) {
                return s;
            }
        }
        return s;
    }

    /**
     * 比较两个字符串是否相等
     */
    public static boolean equals(String str0, String str1) {
        // Null, "" and "null" all normalise to "", so equals(null, "null") is true.
        str0 = isEmpty(str0) ? "" : str0;
        str1 = isEmpty(str1) ? "" : str1;
        return str0.equals(str1);
    }


    /**
     * 性别枚举 0--男;1--女;2--不详;
     * 根据单选 男女判断 上传系统字段
     */
    public static String getSexCode(String sex) {
        // Missing input maps to the code "2"; text other than the three labels is returned
        // unchanged, so a code such as "1" passes through.
        if (isEmpty(sex))
            return "2";
        if ("男".equals(sex))
            return "0";
        else if ("女".equals(sex))
            return "1";
        else if ("不详".equals(sex))
            return "2";
        else
            return sex;
    }

    /**
     * 显示性别 男或女 或不详
     */
    public static String getSexDesc(String sex) {
        if (isEmpty(sex))
            return "不详";
        // Only "2" and "1" are recognised here; any other non-empty value, including "0", yields
        // an empty string.
        if ("2".equals(sex))
            return "女";
        else if ("1".equals(sex))
            return "男";
        else
            return "";
    }


    /**
     * double 转 两位小数 转换成金额
     *
     * @param d 金额
     * @return
     */
    public static String doubleToStr(double d) {
        String s = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("#.00");
            s = df.format(d); // 保留两位小数
            // .50 前面补0
            if (s.startsWith(".")) {
                s = "0" + s;
            }
            // 5.00 返回 5
            if (s.endsWith(".00")) {
                // For this format ".00" can only be the tail; otherwise a single trailing zero is
                // dropped, e.g. 2.5 gives "2.50" then "2.5", while 3 gives "3.00" then "3".
                s = s.replace(".00", "");
            } else if (s.endsWith("0") && s.contains(".")) {
                s = s.substring(0, s.length() - 1);
            }
            return s;
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * 经纬度转小数 6位
     *
     * @param d
     * @return
     */
    public static String lonLatToStr(double d) {
        String s = "0.00";
        try {
            // The pattern has no required integer digit, so 0.5 formats as ".500000"; 116.3974
            // gives "116.397400".
            DecimalFormat df = new DecimalFormat("#.000000");
            s = df.format(d); // 保留六位小数
            return s;
        } catch (Exception e) {
            return s;
        }
    }


    /**
     * double 转 两位小数
     *
     * @param d 金额
     * @return
     */
    public static String doubleToStrYuan(double d) {
        String s = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("#.00");
            s = df.format(d); // 保留两位小数
            if (s.startsWith(".")) {
                // .50 前面补0
                s = "0" + s;
            }
            // 5.00 返回 5
            if (s.endsWith(".00")) {
                s = s.replace(".00", "");
            } else if (s.endsWith("0")) {
                s = s.substring(0, s.length() - 1);
            }
            return s + "元";
        } catch (Exception e) {
            return s + "元";
        }
    }

    /**
     * 是否为空
     *
     * @param value
     * @return
     */
    public static String getTextStr(String value) {
        return isEmpty(value) ? "" : value;
    }

    /**
     * 获取状态 未完成
     *
     * @param str
     * @return
     */
    public static String getStatus(String str) {
        // Only exactly "1" counts as finished; empty or any other value reads as unfinished.
        return isEmpty(str) ? "未完成" : "1".equals(str) ? "已完成" : "未完成";
    }

    /*
     * @param v value to be converted 用于金额 保留小数位数
     * @param scale int  how many digit after point 保留小数位数
     * @return
     */
    public static double doubleBigDecimal(double v, int scale) {
        try {
            // valueOf goes through Double.toString, so 2.675 becomes exactly 2.675 and rounds half
            // up at scale 2 to 2.68; NaN or infinity throw and return 0.
            BigDecimal b1 = BigDecimal.valueOf(v);
            BigDecimal b2 = b1.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return b2.doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 生成guid
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * 获取TextView string
     */
    public static String textString(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * Bitmap转Base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so any transparency is lost at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks every 76 characters; a null bitmap skips all
                // of this and the method returns null.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }
}
