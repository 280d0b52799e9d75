/*
 * Checks SerialOrderPresenter's broadcast handling from end to end. After onAdd, a show broadcast
 * carrying a BroadOrder does three things: it writes the serial id into the cached order, shows
 * the view with the BroadOrder as its tag, and speaks the order's text. A hide broadcast hides the
 * view and clears the tag. onRemove and clearing OrderCache undo the shared state at the end.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The serial-order receiver hears the show and hide broadcasts. */
@RunWith(RobolectricTestRunner::class)
class SerialOrderReceiverTest {

	@Test
	fun showBroadcastLinksSpeaksAndShowsSerialOrderAndHideBroadcastHidesIt() {
		// Starts GONE, so becoming VISIBLE proves the show broadcast arrived.
		val view = View(RuntimeEnvironment.getApplication()).apply { visibility = View.GONE }
		val presenter = SerialOrderPresenter(view).apply { onAdd() }
		val order = NOrderInfo().apply { mOrderId = "o1" }
		// The serial id is written into the order held by OrderCache, so it must be cached before
		// the broadcast.
		OrderCache.getInstance().orderInfo = order
		val serial = BroadOrder().apply { mOid = "s1"; mPlayTxt = "New serial order" }

		BroadcastUtil.send("action_serial_view_show") { it.putExtra("param_serial_broad_order", serial) }
		// Broadcasts are delivered on the main looper, so it is idled before asserting.
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals("s1", order.serialOid)
		assertEquals(View.VISIBLE, view.visibility)
		assertEquals("s1", (view.tag as BroadOrder).mOid)
		// Speech goes through the last TextToSpeech created. Its onInit is fired by hand with
		// SUCCESS before the spoken text is checked.
		val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
		tts.onInitListener.onInit(TextToSpeech.SUCCESS)
		assertEquals("New serial order", tts.lastSpokenText)

		BroadcastUtil.send("action_serial_view_hide")
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(View.GONE, view.visibility)
		assertNull(view.tag)
		presenter.onRemove()
		OrderCache.getInstance().orderInfo = null
	}
}
