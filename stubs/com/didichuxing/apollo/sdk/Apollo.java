// Stand-in for the config-toggle SDK: an in-memory store of toggles and their experiment params.
// Every toggle is off, or the caller's default, until a caller (a test) sets it; every toggle facade
// of the app reads this store.
package com.didichuxing.apollo.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Apollo {
    private static final Map<String, IToggle> TOGGLES = new HashMap<>();
    private static final Map<String, List<OnToggleStateChangeListener>> LISTENERS = new HashMap<>();

    /** Told a toggle's state when it is fetched, and again whenever it changes. */
    public interface OnToggleStateChangeListener {
        void onStateChanged(IToggle toggle);
    }

    private Apollo() {
    }

    public static synchronized IToggle getToggle(String name) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new IToggle(name, false, new HashMap<>());
    }

    /** A toggle that was never set answers the caller's default. */
    public static synchronized IToggle getToggle(String name, boolean defaultValue) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new IToggle(name, defaultValue, new HashMap<>());
    }

    /** Sets a toggle, as a fetch from the config server would. */
    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        IToggle toggle = new IToggle(name, allow, params != null ? new HashMap<>(params) : new HashMap<>());
        List<OnToggleStateChangeListener> listeners;
        synchronized (Apollo.class) {
            TOGGLES.put(name, toggle);
            List<OnToggleStateChangeListener> registered = LISTENERS.get(name);
            listeners = registered != null ? new ArrayList<>(registered) : new ArrayList<>();
        }
        for (OnToggleStateChangeListener listener : listeners) {
            listener.onStateChanged(toggle);
        }
    }

    /** Registers a listener for one toggle; the store has fetched every toggle, so it hears the current state at once. */
    public static void addToggleStateChangeListener(String name, OnToggleStateChangeListener listener) {
        synchronized (Apollo.class) {
            LISTENERS.computeIfAbsent(name, key -> new ArrayList<>()).add(listener);
        }
        listener.onStateChanged(getToggle(name));
    }

    public static synchronized void clear() {
        TOGGLES.clear();
    }
}
