/*
 * Sends two analytics events, one when a permission's state is shown and one when it is tapped,
 * each with the same two-key map built by params.
 */
package com.peltelin.driver.util;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the permission management screen: the state shown for each permission, and each tap on
 * it, with the permission's name and the state text.
 */
public final class PermissionTracker {
    static final String EVENT_STATUS = "kf_permission_manage_status_sw";
    static final String EVENT_CLICK = "kf_permission_manage_status_ck";

    private PermissionTracker() {
    }

    public static void trackStatus(String name, String status) {
        OmegaSDK.trackEvent(EVENT_STATUS, params(name, status));
    }

    public static void trackClick(String name, String status) {
        OmegaSDK.trackEvent(EVENT_CLICK, params(name, status));
    }

    private static Map<String, Object> params(String name, String status) {
        // A fresh map per event, so no call sees another call's values; a null name or status is
        // stored as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("permission", name);
        params.put("status", status);
        return params;
    }
}
