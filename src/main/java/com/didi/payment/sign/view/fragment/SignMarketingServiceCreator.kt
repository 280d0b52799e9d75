/*
 * Creates an RPC client for the marketing service, tied to the fragment's context and a fixed base
 * address.
 */
package com.didi.payment.sign.view.fragment

import com.didi.payment.sign.server.SignMarketingService
import com.didichuxing.foundation.rpc.RpcServiceFactory

class SignMarketingServiceCreator(private val fragment: SignMarketingInfoFragment) {
    fun createService(): SignMarketingService {
        // A new factory and service are built on every call.
        return RpcServiceFactory(fragment.context)
            .newRpcService(SignMarketingService::class.java, "https://common.payment.example")
    }
}
