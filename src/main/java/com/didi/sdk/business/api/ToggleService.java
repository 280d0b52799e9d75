/*
 * Holds only a shared instance, reached through getInstance; it has no state or methods of its
 * own.
 */
package com.didi.sdk.business.api;

/**
 * The app's ToggleService, reached by the push module through its provider.
 */
public final class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }
}
