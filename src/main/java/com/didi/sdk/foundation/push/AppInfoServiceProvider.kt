/*
 * The companion getter hands out AppInfoService.getInstance(), fetching it again on each access.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal class AppInfoServiceProvider {
    companion object {
        val appInfoService: AppInfoService
            get() = AppInfoService.getInstance()
    }
}
