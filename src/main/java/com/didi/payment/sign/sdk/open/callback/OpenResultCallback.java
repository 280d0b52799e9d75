/*
 * Single-method callback delivering a result code, a message and a data string.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface OpenResultCallback {

    void onResult(int resultCode, String msg, String data);

}
