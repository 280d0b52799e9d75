/*
 * Gives callers the location city id, a trace id and a flag that turns IDC on or off.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    val locCityId: String?
    val omegaTraceId: String?
    fun enableIDC(): Boolean
}
