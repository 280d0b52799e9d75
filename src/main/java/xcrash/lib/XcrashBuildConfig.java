/*
 * Release build constants for this package, compiled in with debug false.
 */
package xcrash.lib;

public final class XcrashBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "xcrash.lib";
  public static final String BUILD_TYPE = "release";
}
