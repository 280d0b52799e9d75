/*
 * Reads the served order from OrderCache and closes its host activity, with or without a result.
 */
package com.peltelin.driver.order_serving.detour

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * The detour dialog of the order being served; ending the trip from it finishes the detour page.
 */
class DetourDialogFragment : DialogFragment() {

	/**
	 * Reads OrderCache on each call, so it gives the current order or null.
	 */
	fun orderInfo(): NOrderInfo? = OrderCache.getInstance().orderInfo

	/** Finishes the detour page. */
	fun finishDetour() {
		// Does nothing when the fragment has no attached activity.
		activity?.finish()
	}

	/** Finishes the detour page, handing orderId back as its result. */
	fun finishDetour(orderId: String) {
		// The result is set before finishing so the caller receives orderId under param_order_id;
		// when detached, neither happens.
		activity?.setResult(Activity.RESULT_OK, Intent().putExtra("param_order_id", orderId))
		finishDetour()
	}
}
