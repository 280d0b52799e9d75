/*
 * Build flags, service hosts and version data as compile-time constants, which Java inlines into
 * each class that reads them.
 */
package com.sdk.poibase;

public final class SdkConfig {

	public static final boolean isDebug = false;
	public static final boolean logEnabled = false;
	public static final String prodHost = "https://poi.map.example";
	public static final String testHost = "http://203.0.113.40:8095";

	public static final String buildType = "release";
	public static final String packageName = "com.sdk.poibase";
	public static final int versionCode = 1;
	public static final String versionName = "5.0.0";
	public static final String suffix = "";
}
