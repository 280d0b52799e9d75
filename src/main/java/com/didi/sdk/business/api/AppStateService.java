/*
 * Holds a single instance that is made eagerly behind a private constructor; it has no state and
 * no behaviour of its own.
 */
package com.didi.sdk.business.api;

/**
 * The app's AppStateService, reached by the push module through its provider.
 */
public final class AppStateService {
    private static final AppStateService INSTANCE = new AppStateService();

    private AppStateService() {
    }

    public static AppStateService getInstance() {
        return INSTANCE;
    }
}
