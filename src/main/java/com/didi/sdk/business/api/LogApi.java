/*
 * Shared instance, reachable through getInstance or getLogger, which return the same object. Every
 * method writes at info level: the one-argument forms use the tag "LogApi", the two-argument forms
 * the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business log: a thin facade over android.util.Log.
 */
public final class LogApi {
    private static final String TAG = "LogApi";
    private static final LogApi INSTANCE = new LogApi();

    private LogApi() {
    }

    public static LogApi getInstance() {
        return INSTANCE;
    }

    public static LogApi getLogger() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Behaves the same as log; both write through Log.i.
     */
    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
