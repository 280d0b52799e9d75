/*
 * Shared instance that turns SessionInfo's string driver id into a long on every call.
 */
package com.didi.sdk.business.api;

/**
 * The logged-in driver, as the session holds it.
 */
public final class DriverInfoManager {
    private static final DriverInfoManager INSTANCE = new DriverInfoManager();

    private DriverInfoManager() {
    }

    public static DriverInfoManager getInstance() {
        return INSTANCE;
    }

    /** The session's driver id, or 0 when no driver is logged in. */
    public long getDriverId() {
        // An empty or non-numeric id, such as the "" that logout writes, throws
        // NumberFormatException and yields 0, while "123" yields 123.
        try {
            return Long.parseLong(SessionInfo.getInstance().getDriverId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
