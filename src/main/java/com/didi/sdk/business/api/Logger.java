/*
 * Shared instance that writes info-level messages, under the fixed tag Logger unless the caller
 * passes its own tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business logger: a thin facade over android.util.Log.
 */
public final class Logger {
    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
