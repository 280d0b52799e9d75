/*
 * Adapts a Bundle into an intent transform that copies every bundle extra onto the given intent.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.functions.Function1

internal class RequestOrderBundleIntentLambda(private val bundle: Bundle) :
	Function1<Intent, Intent> {
	override fun invoke(intent: Intent): Intent = intent.putExtras(bundle)
}
