package com.fenvavel.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The app-side signature of a WeChat pay request (PayReq).
 */
public class ApiSecurityUtil {
    /** The merchant's API key, set in the merchant platform. */
    public static final String API_KEY = "YOUR_WECHAT_API_KEY";

    /** PayReq's field names (as BeanUtil.toHashMap gives them) to the names WeChat signs. */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("appId", "appid");
        NAMES.put("partnerId", "partnerid");
        NAMES.put("prepayId", "prepayid");
        NAMES.put("packageValue", "package");
        NAMES.put("nonceStr", "noncestr");
        NAMES.put("timeStamp", "timestamp");
    }

    /**
     * Upper-case MD5 of "k=v&…&key=API_KEY" over the six pay fields, in key order; other fields
     * and empty values are left out. A null map signs nothing but the key.
     */
    public static String createSign(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                String name = NAMES.get(e.getKey());
                if (name != null && !StringUtil.isEmpty(e.getValue())) signed.put(name, e.getValue());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
