/*
 * Sends SignAgreementBiz.requestSignAgreement to a local MockWebServer. The shared session host is
 * pointed at the server and the token is swapped for a known one. The test then checks the
 * recorded request's path and form body, and waits for the callback's answer by pumping the paused
 * main looper. The old token is put back at the end so later tests see it.
 */
package com.peltelin.driver.app.providerdelegate.api

import android.os.Looper
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The sign-agreement request is answered by a local server through its callback. */
@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {

	@Test
	fun sendsSceneDocIdAndBaseParamsAndReturnsTheAnswer() {
		val server = MockWebServer()
		server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"signed"}"""))
		server.start()
		SessionInfo.getInstance().host = server.url("/").toString()
		// Saved so the shared SessionInfo token can be restored after the request.
		val token = SessionInfo.getInstance().token
		SessionInfo.getInstance().token = "t1"
		var answer: BaseNetResponse? = null
		val callback = object : NetRequestCallback<BaseNetResponse> {
			override fun onReceiveResponse(api: String?, response: BaseNetResponse?) {
				answer = response
			}

			override fun onReceiveError(api: String?, response: BaseNetResponse?) = Unit
		}

		// runBlocking only waits until the call returns; the answer still arrives later, through
		// the callback.
		runBlocking { SignAgreementBiz.requestSignAgreement("driver_sign", "doc7", callback) }
		val request = server.takeRequest(5, TimeUnit.SECONDS)!!
		assertEquals("/dSignAgreement/index", request.path)
		// The form body keeps this order: the two arguments, then token and driver_id from the
		// session. driver_id is empty here.
		assertEquals("scene=driver_sign&doc_id=doc7&token=t1&driver_id=", request.body.readUtf8())
		// The callback can land on the main looper after the reply is read. So this polls up to
		// 100 times with 20 ms sleeps, about 2 s, idling the looper each round.
		for (i in 0 until 100) {
			if (answer != null) break
			Thread.sleep(20)
			shadowOf(Looper.getMainLooper()).idle()
		}
		assertEquals("signed", answer?.errmsg)
		server.shutdown()
		SessionInfo.getInstance().token = token
	}
}
