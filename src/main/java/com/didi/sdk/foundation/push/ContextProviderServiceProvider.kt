/*
 * Unlike the other providers here, this getter calls ContextProviderService.obtain() rather than
 * getInstance(), and does so on every read.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal class ContextProviderServiceProvider {
    companion object {
        val contextProviderService: ContextProviderService
            get() = ContextProviderService.obtain()
    }
}
