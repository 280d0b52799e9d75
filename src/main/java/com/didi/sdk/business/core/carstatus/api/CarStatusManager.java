/*
 * Works out the car's state from SessionInfo on each call, through one shared instance.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.SessionInfo;

/**
 * The driver's car state.
 */
public final class CarStatusManager {
    private static final CarStatusManager INSTANCE = new CarStatusManager();

    private CarStatusManager() {
    }

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    /** Whether the car runs against a test environment rather than release. */
    public boolean isTest() {
        // The comparison is case-sensitive: "test" or "Release" gives true, and so does a null
        // environment.
        return !"release".equals(SessionInfo.getInstance().getEnvironment());
    }
}
