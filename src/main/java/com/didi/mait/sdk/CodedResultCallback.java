/*
 * Callback interface that delivers an integer error code together with a typed result.
 */
package com.didi.mait.sdk;

public interface CodedResultCallback<T> {
    void onResult(int error, T result);
}
