/*
 * Compile-time constants for the permission module build. Callers inline these static final
 * values, so changing any of them needs the code that reads them recompiled.
 */
package com.didi.sdk.foundation.permission;

public final class PermissionBuildConfig {

  public static final String APPLICATION_ID = "com.didi.sdk.foundation.permission";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armAll";
  public static final String FLAVOR_KF_ARM_ALL = "kfArmAll";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /**
   * The flag is fixed false, so checks against it are constant and their guarded branches are
   * never taken.
   */
  public static final boolean DEBUG = false;

  public static final String SDK_PREFIX = "kf";
  public static final String LIBRARY_PREFIX = "kf";
  public static final String CHANNEL = "hh";

}
