/*
 * A single shared instance that passes toggle-listener subscriptions straight to the SDK's static
 * store and keeps no state of its own.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Toggle subscriptions on the config-toggle SDK's one store.
 */
public final class ApolloServiceProvider {
    private static final ApolloServiceProvider INSTANCE = new ApolloServiceProvider();

    private ApolloServiceProvider() {
    }

    public static ApolloServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The listener hears the toggle's state now and on each change. */
    public void addToggleListener(String name, Apollo.OnToggleStateChangeListener listener) {
        // Subscribes by toggle name; the SDK holds the listener.
        Apollo.addToggleStateChangeListener(name, listener);
    }
}
