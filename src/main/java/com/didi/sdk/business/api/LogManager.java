/*
 * Shared instance whose info writes the message at info level under the fixed tag LogManager.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The log manager: a thin facade over android.util.Log.
 */
public final class LogManager {
    private static final String TAG = "LogManager";
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }
}
