/*
 * Implements the toggle contract on Apollo: a lookup with a default value, plus an optional change
 * listener.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle service over the config-toggle SDK's one store.
 */
public final class ToggleManager implements ToggleServiceProvider {
    private static final ToggleManager INSTANCE = new ToggleManager();

    private ToggleManager() {
    }

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    @Override
    public IToggle getToggle(String name, boolean defaultValue, OnToggleChangedListener listener) {
        IToggle toggle = Apollo.getToggle(name, defaultValue);
        if (listener != null) {
            // The listener is registered on every call that passes one, so repeated calls add
            // repeated registrations. getToggle itself never calls it.
            Apollo.addToggleStateChangeListener(name, listener::onToggleChanged);
        }
        return toggle;
    }
}
