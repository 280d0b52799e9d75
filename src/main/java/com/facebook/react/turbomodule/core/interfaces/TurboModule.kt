/*
 * Declares a member-free lifecycle contract: implementers must supply initialize and invalidate.
 */
package com.facebook.react.turbomodule.core.interfaces

public interface TurboModule {
  public fun initialize()

  public fun invalidate()
}
