/*
 * Gives this package the ActivityService through a companion getter that calls getInstance() on
 * every read.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal class ActivityServiceProvider {
    companion object {
        val activityService: ActivityService
            get() = ActivityService.getInstance()
    }
}
