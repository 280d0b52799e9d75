/*
 * Builds one RPC request for time-picker data for the current city, optionally tagged with an
 * order id, and sends it with the caller's callback through the shared NetworkManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetworkManager
import com.didi.sdk.foundation.net.RpcRequest
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.CoroutineScope

class SfcTimePickerCoroutine(private val oid: String, private val callback: NetRequestCallback<SFCTimePickerResponse>) {
    fun invokeWithScope(scope: CoroutineScope): Any? {
        val map = mutableMapOf<String, Any>()
        // An empty oid leaves the key out rather than sending a blank value; for oid "" the map
        // stays empty, so params(map) adds nothing.
        if (!StringUtils.isEmpty(oid)) map["oid"] = oid
        val request = RpcRequest.Builder()
            .apiName("dGetSfcTimePicker")
            .url(SessionInfo.getInstance().getSfcTimePickerUrl())
            .param("city_id", CityLocationManager.getInstance().getCityId())
            .params(map)
            .build()
        // Passes on send's return value unchanged, with callback handed over alongside the
        // request.
        return NetworkManager.getInstance().send(request, callback)
    }
}
