/*
 * Starts Monitor and reports every event it dispatches to OmegaSDK under one event name. The
 * reporter reads the static package name and host at each event, so set them before init, since
 * later changes apply only to later events.
 */
package com.garvilix.prism.tool;

import android.app.Application;

import com.garvilix.prism.monitor.Monitor;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The UI monitor's entry: starts the Monitor on the app's windows and reports each of its events
 * to the analytics host, with the app's package name.
 */
public final class Prism {
    public static final String EVENT_NAME = "prism_event";
    /**
     * Both start empty, so events before their setters run carry empty strings.
     */
    private static String packageName = "";
    private static String omegaHost = "";
    /**
     * A single static lambda, so removeEventListener in a later init finds the same instance.
     */
    private static final Monitor.EventListener REPORTER = event -> {
        Map<String, Object> params = new HashMap<>();
        // Only type and page are sent; coordinates and time are left out.
        params.put("type", event.eventType);
        params.put("page", event.page);
        params.put("package_name", packageName);
        params.put("host", omegaHost);
        OmegaSDK.trackEvent(EVENT_NAME, params);
    };

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application application) {
        Monitor monitor = Monitor.getInstance();
        monitor.init(application);
        // Removed first, so a second init leaves one reporter.
        monitor.removeEventListener(REPORTER);
        monitor.addEventListener(REPORTER);
        monitor.attachWindows();
    }
}
