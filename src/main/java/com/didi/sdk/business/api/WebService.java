/*
 * Holds only a shared instance, reached through getInstance, with no state or methods of its own.
 */
package com.didi.sdk.business.api;

/**
 * The app's WebService, reached by the push module through its provider.
 */
public final class WebService {
    private static final WebService INSTANCE = new WebService();

    private WebService() {
    }

    public static WebService getInstance() {
        return INSTANCE;
    }
}
