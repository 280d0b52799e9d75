/*
 * Same effect as the error transform: puts the owner's order id, read when invoked rather than
 * when built, onto the intent under the serial order key.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent
import kotlin.jvm.functions.Function1

internal class RequestOrderResponseIntentLambda(private val owner: RequestOrderCardCallback) :
	Function1<Intent, Intent> {
	override fun invoke(intent: Intent): Intent =
		intent.putExtra(
			"param_serial_strive_oid",
			owner.orderId
		)
}
