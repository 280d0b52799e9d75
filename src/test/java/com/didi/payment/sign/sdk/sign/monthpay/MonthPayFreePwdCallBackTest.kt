/*
 * Sends success, failure and cancel through a MonthPayFreePwdCallBack that wraps a MonthPayImpl,
 * and collects every code that reaches the OpenResultCallback.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import com.didi.payment.sign.sdk.open.callback.OpenResultCallback
import com.didi.payment.sign.sdk.open.OpenErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Test

// The finance SDK's password-free callback (MonthPayFreePwdCallBack) forwards a cancel to
// MonthPayImpl.cancelSign, which reports it to the caller.
class MonthPayFreePwdCallBackTest {

    @Test
    fun cancelReachesTheCallerAsCancelled() {
        val codes = mutableListOf<Int>()
        val callBack = MonthPayFreePwdCallBack(MonthPayImpl(OpenResultCallback { code, _, _ -> codes += code }))

        // Success and failure go first; the single expected code shows that neither of them
        // reports anything here.
        callBack.onSuccess()
        callBack.onFailure()
        callBack.onCancel()

        assertEquals(listOf(OpenErrorCodes.CANCELLED), codes)
    }
}
