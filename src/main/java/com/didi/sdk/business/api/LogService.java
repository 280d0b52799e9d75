/*
 * Shared instance whose error writes the message and the throwable's stack trace at error level
 * under the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The log service: a thin facade over android.util.Log.
 */
public final class LogService {
    private static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
