/*
 * Declares three int constants valued 1, 2 and 3, implicitly public static final.
 */
package com.didichuxing.tracklib.core;

/**
 * Level constants.
 */
public interface LogLevels {

    int LEVEL_1 = 1;

    int LEVEL_2 = 2;

    int LEVEL_3 = 3;
}
