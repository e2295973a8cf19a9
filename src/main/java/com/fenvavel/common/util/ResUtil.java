/*
 * Reads strings, colors and drawables through a single Context stored by initContext, which must
 * be called before the getters return real resources. Until then, or when a lookup throws, they
 * return "", a fully transparent color, or null.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 类说明：Resource资源获取
 */

public class ResUtil {
    private static Context context;

    public static void initContext(Context context) {
        ResUtil.context = context;
    }

    public static String getString(int resId) {
        String text = "";
        try {
            if (context != null) {
                text = context.getResources().getString(resId);
            }
        } catch (Exception e) {

        }
        return text;
    }

    public static int getColor(int colorId) {
        // The transparent fallback means an unknown color id and a real transparent color look the
        // same to the caller.
        int color = Color.argb(0, 0, 0, 0);
        try {
            if (context != null) {
                color = ContextCompat.getColor(context, colorId);
            }
        } catch (Exception e) {

        }
        return color;
    }

    public static Drawable getDrawable(int drawableId) {
        Drawable drawable = null;
        try {
            if (context != null) {
                drawable = context.getResources().getDrawable(drawableId, null);
            }
        } catch (Exception e) {

        }
        return drawable;
    }
}
