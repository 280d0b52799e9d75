/*
 * Internal shortcut to RequestEnvService whose getter calls getInstance() each time and holds no
 * copy.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

internal class RequestEnvServiceProvider {
    companion object {
        val requestEnvService: RequestEnvService
            get() = RequestEnvService.getInstance()
    }
}
