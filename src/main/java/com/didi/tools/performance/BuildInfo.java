/*
 * Compile-time build constants: release build type, package name, debug off.
 */
package com.didi.tools.performance;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didi.tools.performance";
    public static final boolean DEBUG = false;
}
