package com.garvilix.prism.monitor.core;

import android.content.Context;

/**
 * The monitor's core: holds the application context and the observer of its windows.
 */
public final class MonitorCore {
    private static final MonitorCore INSTANCE = new MonitorCore();
    private final WindowObserver windowObserver = new WindowObserver();
    private Context context;

    private MonitorCore() {
    }

    public static MonitorCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public WindowObserver getWindowObserver() {
        return windowObserver;
    }
}
