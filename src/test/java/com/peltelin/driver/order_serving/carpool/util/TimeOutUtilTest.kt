/*
 * Runs TimeOutUtil's watchdog on Robolectric's paused main looper. A started timer must hand a
 * timeout error to the callback exactly DELAY_TIME ms later and set the long-timeout flag. A timer
 * stopped first must send nothing.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The 30 s watchdog reports a timeout unless stopped. */
@RunWith(RobolectricTestRunner::class)
class TimeOutUtilTest {

	/**
	 * Set by the callback. JUnit makes a fresh instance per test, so it starts null in each.
	 */
	private var error: BaseNetResponse? = null
	private val callback = object : NetRequestCallback<BaseNetResponse> {
		override fun onReceiveResponse(api: String?, response: BaseNetResponse?) = Unit
		override fun onReceiveError(api: String?, response: BaseNetResponse) {
			error = response
		}
	}

	@Test
	fun watchdogSendsTimeoutErrorAfterThirtySeconds() {
		val util = TimeOutUtil()
		util.startTimer(callback)
		// One ms short of DELAY_TIME nothing has fired, and the last ms makes it due, which pins
		// the delay exactly.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeOutUtil.DELAY_TIME - 1))
		assertNull(error)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
		assertEquals(9000, error?.errno)
		assertEquals("Network timed out, please try again", error?.errmsg)
		// The flag turns true only once the timeout has fired.
		assertTrue(util.getLongTimeOut())
	}

	@Test
	fun stoppedWatchdogSendsNothing() {
		val util = TimeOutUtil()
		util.startTimer(callback)
		// Stopping right after starting cancels the posted task, so idling the full delay delivers
		// no error and leaves the flag false.
		util.stopTimer()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeOutUtil.DELAY_TIME))
		assertNull(error)
		assertFalse(util.getLongTimeOut())
	}
}
