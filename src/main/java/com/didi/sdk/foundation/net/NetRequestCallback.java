/*
 * RequestManager reads T from this interface's type argument to parse the answer, and it calls
 * back on the main thread.
 */
package com.didi.sdk.foundation.net;

/**
 * The result of a request: the parsed answer when errno is 0, else the error.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String api, T response);

    void onReceiveError(String api, BaseNetResponse response);
}
