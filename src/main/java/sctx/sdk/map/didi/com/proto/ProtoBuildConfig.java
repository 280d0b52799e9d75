/*
 * Compile-time build constants for this package; debug is false, so debug-guarded branches compile
 * away.
 */
package sctx.sdk.map.didi.com.proto;

public final class ProtoBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "sctx.sdk.map.didi.com.proto";
  public static final String BUILD_TYPE = "release";
}
