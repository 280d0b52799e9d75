/*
 * Wraps one private SharedPreferences file named "performance" in a lazily created singleton,
 * which carries the speed switches and net config from one run to the next. Every write goes
 * through one shared editor and is committed synchronously at once, while reads go straight to the
 * preferences.
 */
package com.didi.tools.performance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * @describe: Shared Preference config
 */
public class PerformancePrefs {
    public static final String PAGE_SPEED_ENABLE = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE = "launch_speed_enable";
    public static final String PREFS_NAME = "performance";
    public static final String KEY_NET_CONFIG = "net_config";


    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * object.
     */
    private static volatile PerformancePrefs instance;
    private Context context;
    private SharedPreferences prefs;
    @SuppressLint("CommitPrefEdits")
    private SharedPreferences.Editor editor;

    private PerformancePrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only the first call's context builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static PerformancePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PerformancePrefs.class) {
                if (instance == null) {
                    instance = new PerformancePrefs(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // A null or empty value deletes the key instead of storing "", so a later getString
        // returns the caller's default.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    /**
     * Removes every key in the file, not just the ones this class defines.
     */
    public void clear() {
        editor.clear();
        commit();
    }

    @SuppressLint("ApplySharedPref")
    private void commit() {
        editor.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }


}
