package com.didichuxing.tracklib.eightythreermitrxpo;

/**
 * Empty class with no members.
 */
public class Stub {
}
