/*
 * Compile-time constants giving a release build type with debugging off, plus the package name.
 */
package com.garvilix.prism.monitor;

public final class MonitorConfig {
  public static final String buildType = "release";
  public static final boolean debugEnabled = false;
  public static final String packageName = "com.garvilix.prism.monitor";
}
