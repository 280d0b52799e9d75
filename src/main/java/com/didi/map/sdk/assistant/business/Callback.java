/*
 * One abstract method with no arguments or result, so a lambda can implement it.
 */
package com.didi.map.sdk.assistant.business;

public interface Callback {
    void execute();
}
