/*
 * Build constants for the upgrade API module. Because they are static final literals, they are
 * inlined at compile time, so changing BUILD_CHANNEL "hh" or any other value requires recompiling
 * every reader.
 */
package com.didi.sdk.business.upgrade.api;

public final class UpgradeBuildConfig {
    public static final String FLAVOR_NAME = "kfArmAll";
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_CHANNEL = "hh";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.didi.sdk.business.upgrade.api";
    public static final String PRODUCT_FLAVOR = "kf";
    public static final String FLAVOR_VARIANT = "armAll";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String BASE_FLAVOR = "kf";
}
