/*
 * Builds one RPC request for the order list and sends it through the shared NetworkManager
 * together with the caller's callback. The request combines the current city and coordinates with
 * caller-supplied parameters.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetworkManager
import com.didi.sdk.foundation.net.RpcRequest
import kotlinx.coroutines.CoroutineScope

class SfcOrderListCoroutine(private val params: Map<String, Any?>, private val callback: NetRequestCallback<SFCOrderResponse>) {
    fun invokeWithScope(scope: CoroutineScope): Any? {
        // City id, latitude and longitude are read from CityLocationManager on each call, so
        // repeated invocations pick up the current location; the caller's params are added after
        // them.
        val request = RpcRequest.Builder()
            .apiName("dGetSfcOrderList")
            .url(SessionInfo.getInstance().getSfcOrderListUrl())
            .param("city_id", CityLocationManager.getInstance().getCityId())
            .param("lat", CityLocationManager.getInstance().getLatitude())
            .param("lng", CityLocationManager.getInstance().getLongitude())
            .params(params)
            .build()
        // Hands the request and callback to send together and returns send's result unchanged.
        return NetworkManager.getInstance().send(request, callback)
    }
}
