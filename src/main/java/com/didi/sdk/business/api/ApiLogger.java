/*
 * A single shared instance whose info method writes the message at info level under the caller's
 * tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The API log: a thin facade over android.util.Log.
 */
public final class ApiLogger {
    private static final ApiLogger INSTANCE = new ApiLogger();

    private ApiLogger() {
    }

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
