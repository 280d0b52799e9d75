/*
 * Release build constants held as compile-time values: debug is false, flavor and versionName are
 * empty strings, and versionCode is -1, all inlined into readers.
 */
package sdk.didi.com.m_omega;

public final class OmegaBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.m_omega";
  public static final String BUILD_TYPE = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
