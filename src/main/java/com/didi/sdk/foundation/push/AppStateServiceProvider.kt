/*
 * Gives internal code the AppStateService through a getter that caches nothing, so each read calls
 * getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal class AppStateServiceProvider {
    companion object {
        val appStateService: AppStateService
            get() = AppStateService.getInstance()
    }
}
