/*
 * Sends the sign-agreement RPC for one scene and document on the IO dispatcher. The request
 * carries scene, doc_id and the session's base parameters. The result goes to the given callback,
 * not to the caller, so the suspend call returns nothing.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestManager
import com.didi.sdk.foundation.net.RpcRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            val request = RpcRequestBuilder.Builder().apply {
                setPath("dSignAgreement/index")
                addParam("scene", scene)
                addParam("doc_id", docId)
                addParams(SessionInfo.getInstance().baseParams)
            }.build()
            // The coroutine resumes once sendRequest returns. Success or failure is reported only
            // through callback.
            RequestManager.getInstance().sendRequest(request, callback)
        }
    }
}
