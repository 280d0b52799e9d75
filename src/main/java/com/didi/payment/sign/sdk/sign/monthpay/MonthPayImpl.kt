/*
 * Passes the outcomes of a month-pay sign to the OpenResultCallback given at construction.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import com.didi.payment.sign.sdk.open.callback.OpenResultCallback
import com.didi.payment.sign.sdk.open.OpenErrorCodes

/**
 * The month-pay sign: the finance SDK's outcomes reach the caller's OpenResultCallback.
 */
class MonthPayImpl(private val callback: OpenResultCallback) {
    /**
     * The user left the finance SDK's page without signing.
     */
    fun cancelSign() {
        // Cancel is reported with the cancel code, an empty message and no data.
        callback.onResult(OpenErrorCodes.CANCELLED, "", null)
    }
}
