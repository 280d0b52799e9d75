/*
 * Routes serial-order broadcasts to the presenter. A show action records the serial order against
 * the current order in the shared cache, speaks its prompt if it has one, and then displays it. A
 * hide action hides the view.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.didi.sdk.tools.utils.StringUtils

class SerialOrderReceiver internal constructor(private val presenter: SerialOrderPresenter) :
	BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent?) {
		// A null intent or any other action falls through with no effect.
		when (intent?.action) {
			"action_serial_view_show" -> {
				// A missing extra returns at once, and an extra that is not a BroadOrder is
				// skipped by the safe cast.
				val serial = intent.getSerializableExtra("param_serial_broad_order") ?: return
				(serial as? BroadOrder)?.let {
					// Pairs the current order's id with the serial order id in the cache before
					// the view is shown.
					OrderCache.getInstance()
						.setSerialOrder(OrderCache.getInstance().orderInfo?.orderId(), it.mOid)
					if (!StringUtils.isEmpty(it.mPlayTxt)) {
						SpeechApi.getInstance().play(it.mPlayTxt, 4)
					}
					presenter.showSerialOrder(it)
				}
			}
			"action_serial_view_hide" -> presenter.hideSerialView()
		}
	}
}
