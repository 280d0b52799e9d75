/*
 * A single shared instance that reads switches by name from the SDK's static store. One overload
 * also subscribes a listener before it reads.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Switches read from the config-toggle SDK's one store.
 */
public final class ApolloSwitchProvider {
    private static final ApolloSwitchProvider INSTANCE = new ApolloSwitchProvider();

    private ApolloSwitchProvider() {
    }

    public static ApolloSwitchProvider getInstance() {
        return INSTANCE;
    }

    public IToggle getSwitch(String name, boolean defaultValue) {
        // Reads the switch by name, passing the caller's default on to the SDK, without
        // subscribing.
        return Apollo.getToggle(name, defaultValue);
    }

    /** Returns the switch now and tells the listener its state, now and on each change. */
    public IToggle getSwitch(String name, boolean defaultValue, Apollo.OnToggleStateChangeListener listener) {
        // Subscribes first, then reads with the same default as the overload without a listener.
        Apollo.addToggleStateChangeListener(name, listener);
        return Apollo.getToggle(name, defaultValue);
    }
}
