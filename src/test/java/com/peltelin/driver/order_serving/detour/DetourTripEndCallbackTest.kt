/*
 * Feeds trip-end responses to DetourTripEndCallback, built on a DetourDialogFragment shown in a
 * FragmentActivity. The callback reads the current order from the shared OrderCache, so each test
 * caches one before showing the dialog, and tearDown clears it. A successful end finishes the host
 * activity and dismisses the dialog. It sets the order id as a result only when the order has a
 * serial id. A failed response changes nothing, and a failed order end dismisses the dialog.
 */
package com.peltelin.driver.order_serving.detour

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detour trip-end callback answers a trip-end response. */
@RunWith(RobolectricTestRunner::class)
class DetourTripEndCallbackTest {

	/**
	 * Field initialisers run per test instance, so each test gets its own activity, fragment and
	 * callback.
	 */
	private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
	private val fragment = DetourDialogFragment()
	private val callback = DetourTripEndCallback(fragment)

	private fun show(serialOid: String?) {
		// The order must be cached before the callback reads it; serialOid decides whether a
		// result is set.
		OrderCache.getInstance().orderInfo = NOrderInfo().apply { mOrderId = "o1"; this.serialOid = serialOid }
		fragment.show(activity.supportFragmentManager, "detour")
		// Idling runs the pending fragment transaction so the dialog is really added.
		shadowOf(Looper.getMainLooper()).idle()
	}

	/**
	 * A finish response with the given errno and an empty order as data. In these tests errno 0 is
	 * success and 1 is failure.
	 */
	private fun finished(errno: Int) = NOrderFinishResponse().apply { this.errno = errno; data = NOrderInfo() }

	private fun shown(): Boolean {
		// Dismissal commits asynchronously, so this idles before looking the fragment up by its
		// tag.
		shadowOf(Looper.getMainLooper()).idle()
		return activity.supportFragmentManager.findFragmentByTag("detour") != null
	}

	@After
	fun tearDown() = OrderCache.getInstance().setOrderInfo(null)

	@Test
	fun tripEndWithSerialOrderFinishesDetourWithOrderIdAndDismisses() {
		show("s1")
		callback.onTravelEnd(finished(0))
		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		// The result carries the order's id o1 under param_order_id, not the serial id s1.
		assertEquals("o1", shadowOf(activity).resultIntent.getStringExtra("param_order_id"))
		assertFalse(shown())
	}

	@Test
	fun tripEndWithoutSerialOrderFinishesDetourWithoutOrderId() {
		show(null)
		callback.onTravelEnd(finished(0))
		assertTrue(activity.isFinishing)
		// Without a serial id the activity still finishes, but sets no result intent at all.
		assertNull(shadowOf(activity).resultIntent)
		assertFalse(shown())
	}

	@Test
	fun failedResponseKeepsDialogOpenAndFailedEndDismisses() {
		show(null)
		// A nonzero errno makes the callback do nothing: the activity stays and the dialog stays
		// shown.
		callback.onTravelEnd(finished(1))
		assertFalse(activity.isFinishing)
		assertTrue(shown())
		// The order-end failure path is what dismisses the dialog.
		callback.onOrderEndFail(BaseNetResponse(1, "failed"))
		assertFalse(shown())
	}
}
