/*
 * Static settings behind a private constructor; isCustomToast returns a constant, not a stored
 * value.
 */
package com.peltelin.driver.app;

/**
 * App-wide display settings.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /**
     * The app shows its own toast layout (icon and bold text) rather than the system toast.
     */
    public static boolean isCustomToast() {
        return true;
    }
}
