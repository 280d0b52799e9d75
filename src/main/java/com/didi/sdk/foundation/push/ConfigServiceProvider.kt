/*
 * ConfigService comes from a block-bodied getter, so every access calls
 * ConfigService.getInstance() again.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

internal class ConfigServiceProvider {
    companion object {
        val configService: ConfigService get(){
            return ConfigService.getInstance()
        }
    }
}
