/*
 * d logs at debug and fi at info level, passing tag and message unchanged.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * The pay module's logger, a thin facade over android.util.Log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
