/*
 * Contract for named stores: each one reads a boolean with a fallback for an absent key and writes
 * a boolean under a key.
 */
package com.didi.sdk.business.api;

/**
 * Named key-value stores that outlive the process.
 */
public interface KVStorageServiceProvider {
    Storage getStorage(String name);

    /** One named store. */
    interface Storage {
        boolean getBoolean(String key, boolean defaultValue);

        void putBoolean(String key, boolean value);
    }
}
