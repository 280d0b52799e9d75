// Stand-in for the config-toggle SDK: an in-memory store of toggles and their experiment params.
// Every toggle is off until a caller (a test) sets it; every toggle facade of the app reads this store.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

public final class Apollo {
    private static final Map<String, IToggle> TOGGLES = new HashMap<>();

    private Apollo() {
    }

    public static synchronized IToggle getToggle(String name) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new IToggle(name, false, new HashMap<>());
    }

    /** The default is the SDK's answer for a toggle it has never fetched; the store has fetched them all. */
    public static IToggle getToggle(String name, boolean defaultValue) {
        return getToggle(name);
    }

    /** Sets a toggle, as a fetch from the config server would. */
    public static synchronized void setToggle(String name, boolean allow, Map<String, Object> params) {
        TOGGLES.put(name, new IToggle(name, allow, params != null ? new HashMap<>(params) : new HashMap<>()));
    }

    public static synchronized void clear() {
        TOGGLES.clear();
    }
}
