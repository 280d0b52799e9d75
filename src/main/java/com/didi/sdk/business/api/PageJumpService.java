/*
 * A shared instance with no behavior of its own; getInstance always returns the same object.
 */
package com.didi.sdk.business.api;

/**
 * The app's PageJumpService, reached by the push module through its provider.
 */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    private PageJumpService() {
    }

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}
