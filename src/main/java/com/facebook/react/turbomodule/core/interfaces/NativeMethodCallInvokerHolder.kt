/*
 * Declares an empty marker interface, so implementers share only this type.
 */
package com.facebook.react.turbomodule.core.interfaces

public interface NativeMethodCallInvokerHolder
