/*
 * Callback interface that delivers a single typed result and no error code.
 */
package com.didi.mait.sdk;

public interface ResultCallback<T> {
    void onResult(T result);
}
