/*
 * Holds a single instance that is made eagerly behind a private constructor; it has no state and
 * no behaviour of its own.
 */
package com.didi.sdk.business.api;

/**
 * The app's ActivityService, reached by the push module through its provider.
 */
public final class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return INSTANCE;
    }
}
