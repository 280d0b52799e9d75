/*
 * Build constants for the security report module itself. Unlike the API configs here, it carries
 * no VERSION_NAME or VERSION_CODE, only flavor, type, id and channel.
 */
package com.didi.sdk.business.securityreport;

public final class SecurityReportBuildConfig {
    public static final String FLAVOR_NAME = "kfArmAll";
    public static final String FLAVOR_VARIANT = "armAll";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.didi.sdk.business.securityreport";
    public static final String BUILD_CHANNEL = "hh";
    public static final String PRODUCT_FLAVOR = "kf";
    public static final String BASE_FLAVOR = "kf";
    public static final boolean DEBUG = false;
}
