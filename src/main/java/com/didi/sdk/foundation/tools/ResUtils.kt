/*
 * Reads a string from the application context held by ContextProviderService, looking that context
 * up again on each call.
 */
package com.didi.sdk.foundation.tools

import com.didi.sdk.business.api.ContextProviderService

/**
 * Resources of the application context, for code that holds no context of its own.
 */
object ResUtils {

    @JvmStatic
    fun getString(resId: Int): String = ContextProviderService.getInstance().appContext.getString(resId)
}
