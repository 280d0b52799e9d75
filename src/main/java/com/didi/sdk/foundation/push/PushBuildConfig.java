/*
 * Compile-time constants for the push module build. Unlike the pay and permission configs, it
 * defines no version code or name.
 */
package com.didi.sdk.foundation.push;

public final class PushBuildConfig {

  public static final String APPLICATION_ID = "com.didi.sdk.foundation.push";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armAll";
  public static final String FLAVOR_KF_ARM_ALL = "kfArmAll";
  /**
   * The flag is fixed false, so code guarded by it is never reached.
   */
  public static final boolean DEBUG = false;

  public static final String SDK_PREFIX = "kf";
  public static final String LIBRARY_PREFIX = "kf";
  public static final String CHANNEL = "hh";

}
