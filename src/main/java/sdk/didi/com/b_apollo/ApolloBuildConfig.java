/*
 * Release build constants, inlined wherever read, since static final primitives and strings are
 * compile-time constants; debug off, flavor and versionName empty, versionCode -1.
 */
package sdk.didi.com.b_apollo;

public final class ApolloBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.b_apollo";
  public static final String BUILD_TYPE = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
