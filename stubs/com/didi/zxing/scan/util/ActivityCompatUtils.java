// Stand-in for the scan library's activity helper: whether an activity is destroyed.
package com.didi.zxing.scan.util;

import android.app.Activity;

public final class ActivityCompatUtils {
    private ActivityCompatUtils() {
    }

    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }
}
