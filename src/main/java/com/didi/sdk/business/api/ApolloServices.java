/*
 * A single shared instance over the SDK's static toggle store, returning toggles by name and
 * subscribing listeners at the same time.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle service over the config-toggle SDK's one store.
 */
public final class ApolloServices {
    private static final ApolloServices PROVIDER = new ApolloServices();

    private ApolloServices() {
    }

    public static ApolloServices getProvider() {
        return PROVIDER;
    }

    /** Returns the toggle now and tells the listener its state, now and on each change. */
    public IToggle getToggle(String name, Apollo.OnToggleStateChangeListener listener) {
        // Subscribes the listener first, then reads the toggle by the same name from the same
        // store.
        Apollo.addToggleStateChangeListener(name, listener);
        return Apollo.getToggle(name);
    }
}
