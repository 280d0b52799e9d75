/*
 * Intent transform that captures an order id at construction and puts it under the serial order
 * key.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.Intent
import kotlin.jvm.functions.Function1

internal class OrderIdIntentLambda(private val orderId: String) :
	Function1<Intent, Intent> {

	override fun invoke(intent: Intent): Intent = intent.putExtra("param_serial_strive_oid", orderId)
}
