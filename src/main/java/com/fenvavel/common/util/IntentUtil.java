package com.fenvavel.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenvavel.common.helper.PermitHelper;

import java.io.Serializable;

/**
 * Screen navigation. put… calls collect extras for the next goActivity/goActivityKill, which
 * start the screen with them and then forget them. put/get without a key use one default key per
 * value type. A missing extra reads as "" (String), false (boolean) or null (Serializable).
 */
public class IntentUtil {
    public static final String KEY_STRING = "intent_string";
    public static final String KEY_BOOLEAN = "intent_boolean";
    public static final String KEY_SERIALIZABLE = "intent_serializable";

    private static final IntentUtil instance = new IntentUtil();
    private Bundle extras = new Bundle();

    private IntentUtil() {
    }

    public static IntentUtil getInstance() {
        return instance;
    }

    public IntentUtil putString(String value) {
        return putString(KEY_STRING, value);
    }

    public IntentUtil putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public IntentUtil putBoolean(boolean value) {
        return putBoolean(KEY_BOOLEAN, value);
    }

    public IntentUtil putBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public IntentUtil putSerializable(Serializable value) {
        return putSerializable(KEY_SERIALIZABLE, value);
    }

    public IntentUtil putSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * Starts cls with the collected extras; from a context that is not an activity it starts a
     * new task.
     */
    public void goActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls).putExtras(extras);
        extras = new Bundle();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts cls like goActivity, then finishes the current activity.
     */
    public void goActivityKill(Activity activity, Class<?> cls) {
        goActivity(activity, cls);
        activity.finish();
    }

    public String getString(Activity activity) {
        return getString(KEY_STRING, activity);
    }

    public String getString(String key, Activity activity) {
        String value = activity.getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(Activity activity) {
        return getBoolean(KEY_BOOLEAN, activity);
    }

    public boolean getBoolean(String key, Activity activity) {
        return activity.getIntent().getBooleanExtra(key, false);
    }

    public Serializable getSerializableExtra(Activity activity) {
        return getSerializableExtra(KEY_SERIALIZABLE, activity);
    }

    public Serializable getSerializableExtra(String key, Activity activity) {
        return activity.getIntent().getSerializableExtra(key);
    }

    /**
     * Dials the number when CALL_PHONE is granted; otherwise asks for it (request code 7), and the
     * screen's onRequestPermissionsResult retries the call.
     */
    public void call(Activity activity, String phone) {
        if (PermitHelper.checkCallPermission(activity)) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    public void openBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
