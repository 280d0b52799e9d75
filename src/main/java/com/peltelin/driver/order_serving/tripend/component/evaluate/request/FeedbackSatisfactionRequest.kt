/*
 * Builds one RPC from the order id, the chosen state and the session's base parameters, then sends
 * it through the shared RequestManager. Both rating dialogs use it and act on its callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestManager
import com.didi.sdk.foundation.net.RpcRequestBuilder

/**
 * Sends the driver's satisfaction rating of a finished trip: the chosen choice's state.
 */
class FeedbackSatisfactionRequest {

    fun submit(
        oid: String,
        stateEvaluate: Int,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        val request = RpcRequestBuilder.Builder()
            .setPath("dFeedbackSatisfaction/submit")
            .addParam("oid", oid)
            .addParam("state_evaluate", stateEvaluate)
            .addParams(SessionInfo.getInstance().baseParams)
            .build()
        RequestManager.getInstance().sendRequest(request, callback)
    }
}
