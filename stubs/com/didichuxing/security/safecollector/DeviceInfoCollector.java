// Stand-in for the security SDK's device info collector: reads the platform's own values.
package com.didichuxing.security.safecollector;

import java.util.TimeZone;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    /** The device's time zone id, e.g. "Asia/Shanghai". */
    public static String timeZone() {
        return TimeZone.getDefault().getID();
    }
}
