/*
 * Holds a single instance that is made eagerly behind a private constructor; it has no state and
 * no behaviour of its own.
 */
package com.didi.sdk.business.api;

/**
 * The app's ConfigService, reached by the push module through its provider.
 */
public final class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }
}
