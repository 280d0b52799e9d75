/*
 * One eagerly built instance owns the single WindowObserver, so every caller of getWindowObserver
 * shares the same windows and listeners.
 */
package com.garvilix.prism.monitor.core;

import android.content.Context;

/**
 * The monitor's core: holds the observer of the app's windows.
 */
public final class MonitorCore {
    private static final MonitorCore INSTANCE = new MonitorCore();
    /**
     * Created with the core and never replaced.
     */
    private final WindowObserver windowObserver = new WindowObserver();

    private MonitorCore() {
    }

    public static MonitorCore getInstance() {
        return INSTANCE;
    }

    /** Starts with no window observed; ActivityCallbacks adds each shown activity's window. */
    public void init(Context context) {
    }

    public WindowObserver getWindowObserver() {
        return windowObserver;
    }
}
