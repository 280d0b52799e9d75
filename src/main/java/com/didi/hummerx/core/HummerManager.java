/*
 * Keeps two static, process-wide maps, each guarded by the class lock: namespace to registration
 * adapter, and id to namespace. Registering a namespace again replaces its adapter. A lookup of an
 * unknown namespace or id gives null, and nothing is ever removed from either map.
 */
package com.didi.hummerx.core;

import com.didi.ph.foundation.hummer.impl.RegisterCallbackAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the Hummer registration of each namespace and the ids bound to a namespace.
 */
public final class HummerManager {
    private static final Map<String, RegisterCallbackAdapter> REGISTRATIONS = new HashMap<>();
    private static final Map<String, String> BOUND_IDS = new HashMap<>();

    private HummerManager() {
    }

    public static synchronized void register(String namespace, RegisterCallbackAdapter adapter) {
        REGISTRATIONS.put(namespace, adapter);
    }

    public static synchronized void bindId(String namespace, String id) {
        // The map is keyed by id, so one namespace can hold many ids, while binding an id again
        // moves it to the new namespace.
        BOUND_IDS.put(id, namespace);
    }

    public static synchronized RegisterCallbackAdapter getRegistration(String namespace) {
        return REGISTRATIONS.get(namespace);
    }

    public static synchronized String getNamespace(String id) {
        return BOUND_IDS.get(id);
    }
}
