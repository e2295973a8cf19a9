/*
 * Stores simple values and JSON-serialized BaseBean objects in one private SharedPreferences file
 * named by FILE_NAME, reached through the application context. saveParam and getParam pick the
 * typed accessor from the runtime class name of the value or default. A value must therefore be
 * read with a default of the type it was saved with. saveBaseBean writes a bean as a JSON string
 * through saveParam, and getBaseBean reads that string back and parses it.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.sxf.MyApplication;

import java.lang.reflect.Type;

/**
 * 类说明：本地存储工具类
 */

public class SPUtil {
    private static final String FILE_NAME = "share_date";

    /**
     * 保存在手机里面的参数
     *
     * @param key
     * @param object
     */
    public static void saveParam(String key, Object object) {
        //按对象类型选择存储方式

        Context context = MyApplication.getApplication();
        // Only String, Integer, Boolean, Float and Long are written; any other type writes
        // nothing, though the commit still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    /**
     * 获取保存的参数
     *
     * @param key
     * @param object
     * @return
     */

    public static Object getParam(String key, Object object) {
        // The default's type decides the accessor; a default of any other type returns null
        // without reading.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }

    /**
     * 保存BaseBean对象
     *
     * @param key
     * @param baseBean
     */
    public static void saveBaseBean(String key,BaseBean baseBean) {
        String json = GsonUtil.toJson(baseBean);
        saveParam(key, json);
    }

    /**
     * 获取BaseBean对象
     *
     * @param key
     * @param <T>
     * @return
     */
    public static <T extends BaseBean> T getBaseBean(String key, Type type) {
        T t = null;
        // A missing key reads as the empty string; any parse exception leaves the result null.
        String json = (String) getParam(key, "");
        try {
            t = GsonUtil.fromJson(json, type);
        } catch (Exception e) {
        }
        return t;
    }


    /**
     * 清除保存的数据
     */
    public static void clearParams() {
        Context context = MyApplication.getApplication();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear removes every key in this file, stored beans included.
        editor.clear();
        editor.commit();
    }

}
