/*
 * Each read of webService returns whatever WebService.getInstance() gives at that moment.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

internal class WebServiceProvider {
    companion object {
        val webService: WebService
            get() = WebService.getInstance()
    }
}
