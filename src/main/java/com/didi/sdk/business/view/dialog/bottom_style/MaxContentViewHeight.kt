package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.tools.utils.ScreenUtil
import kotlin.jvm.functions.Function0

/**
 * For example, a screen height of 1921 gives 960.5 + .5, so 961 pixels.
 */
internal object MaxContentViewHeight : Function0<Int> {

	// Half of the height, rounded to the nearest pixel
	override fun invoke(): Int = (ScreenUtil.getWindowHeight() * .5f + .5f).toInt()
}
