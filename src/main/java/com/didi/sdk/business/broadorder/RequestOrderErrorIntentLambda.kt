/*
 * Intent transform that reads the owner's order id at call time and puts it under the serial order
 * key.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent
import kotlin.jvm.functions.Function1

internal class RequestOrderErrorIntentLambda(private val owner: RequestOrderCardCallback) :
	Function1<Intent, Intent> {
	override fun invoke(intent: Intent): Intent =
		intent.putExtra("param_serial_strive_oid", owner.orderId)
}
