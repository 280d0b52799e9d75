/*
 * Reacts to the end of a detour trip. On success it finishes the detour on the fragment, passing
 * the order id only when a serial order id is present. It then closes the dialog, and a failure
 * just closes the dialog.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse

class DetourTripEndCallback internal constructor(private val fragment: DetourDialogFragment) :
	IOrderServingCallbacks.ITripEndCallback {

	override fun onTravelEnd(enOrderRes: NOrderFinishResponse?) {
		// Success needs a non-null response, non-null data and errno 0; any other response leaves
		// the dialog open.
		if (enOrderRes != null && enOrderRes.data != null && enOrderRes.errno == 0) {
			if (StringUtils.isEmpty(fragment.orderInfo()?.serialOid)) {
				fragment.finishDetour()
			} else {
				fragment.finishDetour(fragment.orderInfo()?.mOrderId!!)
			}
			fragment.dismiss()
		}
	}

	override fun onOrderEndFail(nBaseResponse: BaseNetResponse) {
		fragment.dismiss()
	}
}
