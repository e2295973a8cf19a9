package com.fenvavel.common.util;

import java.util.Base64;

public class Base64Utils {

    /**
     * Tolerates line breaks, as in PEM-style keys.
     */
    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    /**
     * One line, no breaks.
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
