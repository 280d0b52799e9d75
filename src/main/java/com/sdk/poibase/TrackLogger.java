/*
 * Formats the message with String.format, then passes it to Log.d at debug level.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Tracking log: a thin facade over android.util.Log.
 */
final class TrackLogger {
    private TrackLogger() {
    }

    static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
