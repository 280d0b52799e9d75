/*
 * Build constants for the common module: application id, release build type, debug off.
 */
package com.didi.common;

public final class CommonBuildConfig {
  public static final String applicationId = "com.didi.common";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
