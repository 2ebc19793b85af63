/*
 * Stores and reads single values in one preferences file. The typed putter or getter is chosen
 * from the runtime class of the value or of the default. get returns an Object that the caller
 * casts back, so the default must have the same boxed type the value was written with, for example
 * 0L for a long.
 */
package com.cyrorex.xingfu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences, typed by the default that the caller gives.
 */
public final class SharePreferenceUtil {

    private static final String FILE_NAME = "share_data";

    private SharePreferenceUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A value of any other type is stored as its String.valueOf text, so a null value becomes the
     * string "null".
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply queues the disk write, and a get right after it still sees the new value from
        // memory.
        editor.apply();
    }

    /** The value under the key, or the default when there is none or the key holds another type. */
    public static Object get(Context context, String key, Object defaultValue) {
        // A default of any other type, such as a Double or null, matches no branch and is returned
        // as given without reading the file.
        SharedPreferences sp = preferences(context);
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
        } catch (ClassCastException otherType) {
            // Reached when the key holds a different type, for example an int read with a 0L
            // default.
            return defaultValue;
        }
        return defaultValue;
    }
}
