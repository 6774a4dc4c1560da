/*
 * Stores and reads single typed values in one private SharedPreferences file. Both methods open
 * that file lazily into a static field on first use, so whichever Context calls first supplies it.
 * The runtime type of the value, or of the default, picks which typed put or get call runs.
 */
package com.dradera.sleep.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class PreferencesUtil {

    private static final String PREFERENCE_NAME = "PreferencesUtil";
    /**
     * Shared by both methods and never reset once set.
     */
    private static SharedPreferences preferences;

    /**
     * 保存数据
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void saveValue(Context context, String key, Object value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        // Only Boolean, Integer, String, Float and Long are written; any other type, including
        // null, leaves the editor empty, yet commit still runs.
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // commit writes synchronously and blocks the caller until the file is saved.
        editor.commit();
    }
    /**
     * 获取数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Object 数据
     */
    public static Object getValue(Context context, String key,
                                  Object defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        // The default's type decides which typed getter reads the key, so the default must have
        // the type that was saved; e.g. getValue(ctx, "k", 0) returns an Integer.
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // Reached for a null default or an unsupported default type.
        return null;
    }

}
