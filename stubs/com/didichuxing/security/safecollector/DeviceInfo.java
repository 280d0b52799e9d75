// Stand-in for the security SDK's device info: reads the platform's build values.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
