/*
 * Looks up a toggle by name in the Apollo SDK, with no default or listener. ToggleManager is the
 * variant that takes both.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The app's toggle facade over the config-toggle SDK's one store.
 */
public final class ToggleCenter {
    private static final ToggleCenter INSTANCE = new ToggleCenter();

    private ToggleCenter() {
    }

    public static ToggleCenter getInstance() {
        return INSTANCE;
    }

    public IToggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}
