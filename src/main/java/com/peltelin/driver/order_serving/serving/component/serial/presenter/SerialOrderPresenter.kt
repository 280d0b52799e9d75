/*
 * onAdd and onRemove bracket the receiver's registration, and the receiver is handed this
 * presenter.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.view.View
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * Shows the serial order, the next order taken while this one is served, on the serving page's
 * serial view. Its receiver hears the show and hide broadcasts while the presenter is added.
 */
class SerialOrderPresenter(private val serialView: View) {

	private val receiver = SerialOrderReceiver(this)

	fun onAdd() {
		// One receiver is registered for two actions; onRemove unregisters it once for both.
		BroadcastUtil.register(receiver, "action_serial_view_show")
		BroadcastUtil.register(receiver, "action_serial_view_hide")
	}

	/**
	 * Pair with each onAdd, or the receiver stays registered holding this presenter.
	 */
	fun onRemove() = BroadcastUtil.unregister(receiver)

	/** Shows the view, which keeps the order as its tag. */
	fun showSerialOrder(order: BroadOrder) {
		serialView.tag = order
		// The order is on the tag before the view shows.
		serialView.visibility = View.VISIBLE
	}

	fun hideSerialView() {
		// Clearing the tag drops the order reference, and GONE frees the view's layout space.
		serialView.tag = null
		serialView.visibility = View.GONE
	}
}
