/*
 * Shared instance, got through getProvider, whose log writes the message at info level under the
 * caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The log service: a thin facade over android.util.Log.
 */
public final class LogServices {
    private static final LogServices PROVIDER = new LogServices();

    private LogServices() {
    }

    public static LogServices getProvider() {
        return PROVIDER;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
