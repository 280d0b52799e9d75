/*
 * Declares an empty public class with no fields or methods.
 */
package com.didichuxing.tracklib;

public class Stub {
}
