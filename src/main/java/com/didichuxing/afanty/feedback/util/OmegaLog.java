/*
 * Thin wrappers over android.util.Log that tag every info and error message with
 * FeedbackKeys.OMEGA_SDK.
 */
package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class OmegaLog {

    private static final String TAG = FeedbackKeys.OMEGA_SDK;

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
