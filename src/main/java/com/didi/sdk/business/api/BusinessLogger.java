/*
 * A single shared instance, reached through getInstance or get alike, that writes messages at
 * debug, info or error level under the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business logger: a thin facade over android.util.Log.
 */
public final class BusinessLogger {
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private BusinessLogger() {
    }

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static BusinessLogger get() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
