/*
 * A single shared instance holding the fun-order mode flag, which any code can read or set.
 */
package com.didi.sdk.business.api;

/**
 * The business modes the driver's screens follow.
 */
public final class BusinessConfig {
    private static final BusinessConfig INSTANCE = new BusinessConfig();
    /**
     * Volatile and false until set, so readers on any thread see the latest mode.
     */
    private volatile boolean funOrderMode;

    private BusinessConfig() {
    }

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the app serves fun orders, whose screens take their own palette. */
    public boolean isFunOrderMode() {
        return funOrderMode;
    }

    public void setFunOrderMode(boolean funOrderMode) {
        this.funOrderMode = funOrderMode;
    }
}
