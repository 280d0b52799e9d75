/*
 * Checks that the callback proxy turns notifyActivityCallback into one binder transaction that the
 * stub decodes back into the same call. The proxy wraps the local stub, so transact runs in the
 * same process. The overridden onTransact records each code and then lets the base class unpack
 * the parcel and call notifyActivityCallback, which records the arguments.
 */
package com.unionpay.tsmservice.mi

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The UnionPay activity-callback binder proxy (ActivityCallbackProxy) sends its call with
// transaction code 1 to the receiving stub.
@RunWith(RobolectricTestRunner::class)
class ActivityCallbackProxyTest {

    @Test
    fun callReachesTheStubWithTransactionCode1() {
        val codes = mutableListOf<Int>()
        var call: List<Any?> = emptyList()
        val stub = object : TsmActivityCallbackStub() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                codes += code
                return super.onTransact(code, data, reply, flags)
            }

            override fun notifyActivityCallback(appId: String?, appKey: String?, result: Int, data: Bundle?) {
                call = listOf(appId, appKey, result, data?.getString("orderNo"))
            }
        }

        ActivityCallbackProxy(stub).notifyActivityCallback("app-1", "key-1", 3, Bundle().apply { putString("orderNo", "o-9") })

        // One call makes exactly one transaction.
        assertEquals(listOf(1), codes)
        // All four arguments, including the string inside the Bundle, survive the parcel round
        // trip.
        assertEquals(listOf("app-1", "key-1", 3, "o-9"), call)
    }
}
