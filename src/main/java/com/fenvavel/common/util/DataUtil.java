/*
 * Adds context-bound helpers to BaseUtil: building asset URLs, reading and writing one private
 * SharedPreferences file, and showing Toasty toasts from any thread. A shared instance is set by
 * initSingleton. Until then, Singleton() hands out new context-less instances, on which storage
 * writes and toasts do nothing.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class DataUtil extends BaseUtil {

    public static final String AssetContext = "file:///android_asset/";

    public String getAssetUrl(String url) {
        if (isValid(url)) {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            if (!url.startsWith(AssetContext)) {
                url = AssetContext + url;
            }
        }
        return url;
    }

    /**
     * Reads the URL from a string resource; without a context it returns "".
     */
    public String getAssetUrl(int resId) {
        if (context != null) {
            return getAssetUrl(context.getResources().getString(resId));
        }
        return "";
    }

    private static final String ShareName = "ShareName";
    private static final int ShareMode = Context.MODE_PRIVATE;

    /**
     * commit writes at once and blocks the caller; its result is not checked.
     */
    public void putSPString(String key, String value) {
        if (context != null && isValid(key)) {
            SharedPreferences sp = context.getSharedPreferences(ShareName,
                    ShareMode);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void putSPBoolean(String key, boolean val) {
        if (context != null && isValid(key)) {
            SharedPreferences sp = context.getSharedPreferences(ShareName,
                    ShareMode);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, val);
            editor.commit();
        }
    }

    /**
     * On any exception, such as a missing context or a stored value that is not a boolean, the
     * result is false whatever defaultVal is.
     */
    public boolean getSPBoolean(String key, boolean defaultVal) {
        try {
            SharedPreferences sp = context.getSharedPreferences(ShareName,
                    ShareMode);
            return sp.getBoolean(key, defaultVal);
        } catch (Exception ex) {
        }
        return false;
    }

    public boolean getSPBoolean(String key) {
        try {
            SharedPreferences sp = context.getSharedPreferences(ShareName,
                    ShareMode);
            return sp.getBoolean(key, false);
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Ints are stored as strings and parsed here. Stored "42" gives 42, while "abc" or a missing
     * context gives defaultVal, since parsing "" fails.
     */
    public int getSPInt(String key, int defaultVal) {
        try {
            return Integer.parseInt(getSPString(key, String.valueOf(defaultVal)));
        } catch (Exception ex) {
            return defaultVal;
        }
    }

    public String getSPString(String key) {
        return getSPString(key, "");
    }

    /**
     * Without a context or a valid key, the result is "" rather than defaultVal.
     */
    public String getSPString(String key, String defaultVal) {
        if (context != null && isValid(key)) {
            SharedPreferences sp = context.getSharedPreferences(ShareName,
                    ShareMode);
            return sp.getString(key, defaultVal);
        }
        return "";
    }

    private static DataUtil singleton;

    public static void initSingleton(Context context) {
        singleton = new DataUtil(context);
    }

    /**
     * Returns a new instance on each call until initSingleton has run.
     */
    public static DataUtil Singleton() {
        if (singleton != null) {
            return singleton;
        } else {
            return new DataUtil();
        }
    }

    public DataUtil() {
    }

    public DataUtil(Context context) {
        super(context);
    }


    /**
     * ResUtil resolves the text; nothing shows without a context.
     */
    public void showToast(int resId) {
        if (context != null) {
            String msg = ResUtil.getString(resId);
            showToast(msg);
        }
    }

    public void showErrorToast(int resId) {
        if (context != null) {
            String msg = ResUtil.getString(resId);
            Toasty.error(context, msg).show();
        }
    }

    public void showSuccessToast(int resId) {
        if (context != null) {
            String msg = ResUtil.getString(resId);
            Toasty.success(context, msg).show();
        }
    }

    public void showToast(final String msg) {
        int duration = Toast.LENGTH_SHORT;
        showToast(msg, duration);
    }

    /**
     * Toasts must be shown from the main thread, so calls from other threads are posted to a
     * main-looper Handler. Blank messages are dropped.
     */
    public void showToast(final String msg, final int duration) {
        if (context != null && isValid(msg)) {
            if (Looper.getMainLooper().getThread() ==
                    Thread.currentThread()) {
                Toasty.info(context, msg, duration).show();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.info(context, msg, duration).show();
                    }
                });
            }
        }
    }
}
