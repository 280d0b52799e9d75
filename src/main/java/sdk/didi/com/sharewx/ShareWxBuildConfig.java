/*
 * Compile-time build constants for this package; because they are static final, readers get copies
 * at compile time, so changing one needs dependents rebuilt.
 */
package sdk.didi.com.sharewx;

public final class ShareWxBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sdk.didi.com.sharewx";
  public static final String BUILD_TYPE = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
