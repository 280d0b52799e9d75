/*
 * locationService resolves through a companion getter that calls LocationService.getInstance() on
 * each read.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal class LocationServiceProvider {
    companion object {
        val locationService: LocationService
            get() = LocationService.getInstance()
    }
}
