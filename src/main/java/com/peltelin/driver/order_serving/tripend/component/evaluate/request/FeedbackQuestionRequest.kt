/*
 * Builds one RPC to the question-submit path from the order id, the question's fields and the
 * chosen answer. It adds the session's base parameters and hands the request to the shared
 * RequestManager, which reports success or error to the callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestManager
import com.didi.sdk.foundation.net.RpcRequestBuilder

/**
 * Sends the driver's answer to one question of the trip-end questionnaire.
 */
class FeedbackQuestionRequest {

    fun submit(
        oid: String,
        questionId: String?,
        questionBody: String?,
        questionStage: Int,
        answerState: Int,
        answerText: String?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        val request = RpcRequestBuilder.Builder()
            .setPath("dFeedbackQuestion/submit")
            .addParam("oid", oid)
            .addParam("question_id", questionId.orEmpty())
            .addParam("question_body", questionBody.orEmpty())
            .addParam("question_stage", questionStage)
            .addParam("answer_state", answerState)
            .addParam("answer_text", answerText.orEmpty())
            .addParams(SessionInfo.getInstance().baseParams)
            .build()
        RequestManager.getInstance().sendRequest(request, callback)
    }
}
