package com.didi.sdk.base.privatelib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.base.privatelib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int NO_VALUE = -1;
  public static final String FLAVOR_DIMENSION = "";
}
