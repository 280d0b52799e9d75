/*
 * Build constants for this package as static final compile-time values, so readers see them
 * inlined; release build with debug disabled and placeholder version fields.
 */
package sdk.didi.com.b_data;

public final class DataBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.b_data";
  public static final String BUILD_TYPE = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
