/*
 * Compile-time constants giving this module's application id, release build type and disabled
 * debug flag.
 */
package com.didi.casper.core;

public final class CasperBuildConfig {
  public static final String applicationId = "com.didi.casper.core";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
