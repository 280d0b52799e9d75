/*
 * Reads of driverInfoService go straight to DriverInfoService.getInstance(), and this class keeps
 * no reference of its own.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

internal class DriverInfoServiceProvider {
    companion object {
        val driverInfoService: DriverInfoService
            get() = DriverInfoService.getInstance()
    }
}
