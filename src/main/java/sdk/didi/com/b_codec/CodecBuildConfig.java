/*
 * Compile-time build constants for this package, copied into callers by the compiler; release
 * type, debug false, empty flavor and version name, version code -1.
 */
package sdk.didi.com.b_codec;

public final class CodecBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.b_codec";
  public static final String BUILD_TYPE = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
