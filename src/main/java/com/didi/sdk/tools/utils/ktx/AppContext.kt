package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * The application context that DriverApp hands to ContextProviderService at start.
 */
val appContext: Context
    get() = ContextProviderService.getInstance().appContext
