/*
 * Each method takes a response and returns a response: one for HttpRpcResponse, and one for an
 * OkHttp Call with its Response. Either response may be null.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * 网络响应拦截器
 */
interface INetResponseInterceptor {
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?
    fun interceptNewResponse(call: Call, response: Response?): Response?
}
