/*
 * Wraps a named, private SharedPreferences file of the application context for int reads and
 * writes; each Prefs is a new object that holds only the file name.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Named preference files of the app.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** One SharedPreferences file. */
    public static final class Prefs {
        private final String name;

        private Prefs(String name) {
            this.name = name;
        }

        public static Prefs getInstance(String name) {
            return new Prefs(name);
        }

        private SharedPreferences prefs() {
            // Resolved on each call; Android keeps one SharedPreferences per name in a process, so
            // separate Prefs of one name share data.
            return ContextProviderService.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public int getInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }
    }
}
