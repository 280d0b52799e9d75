/*
 * Gives one liveness test for activities: a null argument counts as gone and returns true before
 * any other check runs.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Whether the activity is gone: null, finishing or destroyed. */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
