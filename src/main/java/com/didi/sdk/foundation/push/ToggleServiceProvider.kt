/*
 * toggleService passes every read to ToggleService.getInstance() without caching the result.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

internal class ToggleServiceProvider {
    companion object {
        val toggleService: ToggleService
            get() = ToggleService.getInstance()
    }
}
