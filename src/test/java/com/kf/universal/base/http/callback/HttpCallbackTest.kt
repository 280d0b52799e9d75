/*
 * Feeds HttpCallback hand-built responses and records what reaches the PayServiceCallback,
 * successes and errors alike, in one list. JUnit makes a new instance per test, so each test
 * starts with an empty list and a fresh callback.
 */
package com.kf.universal.base.http.callback

import com.google.gson.Gson
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

// The pay HTTP callback (HttpCallback) turns a response {errno, errmsg, data} into the typed
// object for onSuccess, or an Error for onFail.
@RunWith(RobolectricTestRunner::class)
class HttpCallbackTest {
    class Coupon {
        var id: String? = null
        var amount = 0
    }

    private val results = mutableListOf<Any>()
    private val callback = HttpCallback(RuntimeEnvironment.getApplication(), Coupon::class.java,
        object : PayServiceCallback<Coupon> {
            override fun onSuccess(result: Coupon) {
                results += result
            }

            override fun onFail(error: Error) {
                results += error
            }
        })

    /**
     * Gson fills BaseResponse from the JSON; the data part is turned into a Coupon only inside
     * HttpCallback.
     */
    private fun response(json: String) = Gson().fromJson(json, BaseResponse::class.java)

    @Test
    fun successDataBecomesTheTypedObject() {
        callback.onSuccess(response("""{"errno":0,"errmsg":"ok","data":{"id":"c-1","amount":5}}"""))

        val coupon = results.single() as Coupon
        assertEquals("c-1", coupon.id)
        assertEquals(5, coupon.amount)
    }

    @Test
    fun serverErrorAndFailedRequestReachOnFail() {
        // A non-zero errno arrives through onSuccess yet ends in onFail, carrying the server's
        // errno and errmsg.
        callback.onSuccess(response("""{"errno":1001,"errmsg":"order paid"}"""))
        // A transport failure has no server errno, so the Error gets -1 and the localized
        // network-failure string.
        callback.onFailure(IOException("timeout"))

        // The destructuring also checks order: the server error was recorded before the request
        // failure.
        val (server, request) = results.map { it as Error }
        assertEquals(1001, server.errno)
        assertEquals("order paid", server.errmsg)
        assertEquals(-1, request.errno)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.universal_net_failed), request.errmsg)
    }
}
