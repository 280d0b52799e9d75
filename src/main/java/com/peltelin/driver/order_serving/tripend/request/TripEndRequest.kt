/*
 * Builds one RPC for a finished trip's detail from the order id, the travel id and two scene
 * flags. It adds the session's base parameters and sends the request through the shared
 * RequestManager to the given callback.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestManager
import com.didi.sdk.foundation.net.RpcRequestBuilder
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/**
 * Requests of the trip-end page.
 */
class TripEndRequest {

    /** Fetches the detail of a finished trip; the answer comes to the callback on the main thread. */
    fun fetchTripDetail(
        oid: String,
        travelId: String?,
        isDetailScene: Boolean,
        isHistoryScene: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>
    ) {
        val request = RpcRequestBuilder.Builder()
            .setPath("dTripEnd/detail")
            .addParam("oid", oid)
            .addParam("travel_id", travelId.orEmpty())
            .addParam("is_detail", if (isDetailScene) 1 else 0)
            .addParam("is_history", if (isHistoryScene) 1 else 0)
            .addParams(SessionInfo.getInstance().baseParams)
            .build()
        RequestManager.getInstance().sendRequest(request, callback)
    }
}
