/*
 * Extends OpenResultCallback with separate success and failure notifications for signing.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface OpenSignListener extends OpenResultCallback{

    void onSignSuccess();

    void onSignFail();
}
