/*
 * Backs every named store with the app's private SharedPreferences file of that name. The single
 * provider returns a fresh PrefsStorage wrapper per getStorage call. The wrapper holds only the
 * name and fetches the preferences from the app context on each read or write.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The key-value storage service: each named store is the app's SharedPreferences file of that name.
 */
public final class KVStorageServices implements KVStorageServiceProvider {
    private static final KVStorageServices PROVIDER = new KVStorageServices();

    private KVStorageServices() {
    }

    public static KVStorageServiceProvider getProvider() {
        return PROVIDER;
    }

    @Override
    public Storage getStorage(String name) {
        // A new wrapper each call, but two wrappers with the same name reach the same preferences
        // file.
        return new PrefsStorage(name);
    }

    private static final class PrefsStorage implements Storage {
        private final String name;

        PrefsStorage(String name) {
            this.name = name;
        }

        /**
         * Looked up per access, so the app context must be available at read or write time, not
         * when the store was made.
         */
        private SharedPreferences prefs() {
            return ContextProviderService.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs().getBoolean(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // apply updates memory at once and writes to disk in the background, so a following
            // getBoolean already sees the value.
            prefs().edit().putBoolean(key, value).apply();
        }
    }
}
