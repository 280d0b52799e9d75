/*
 * A single shared logger whose i method writes at info level under the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app log: a thin facade over android.util.Log.
 */
public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public static AppLog getLogger() {
        return INSTANCE;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
