/*
 * A static, null-tolerant guard that treats a missing, finishing or destroyed activity alike; the
 * private constructor keeps the class from being instantiated.
 */
package com.peltelin.driver.util;

import android.app.Activity;

/**
 * Activity state checks used as guards before touching an activity's window.
 */
public final class ActivityStateUtil {
    private ActivityStateUtil() {
    }

    /**
     * @return true when the activity is missing, finishing or destroyed, so callers leave it alone
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
