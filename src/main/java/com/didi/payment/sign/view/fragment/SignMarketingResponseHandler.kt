/*
 * Passes a marketing response straight to the owning fragment's updateMarketingInfo.
 */
package com.didi.payment.sign.view.fragment

class SignMarketingResponseHandler(private val fragment: SignMarketingInfoFragment) {
    fun handleMarketingInfo(response: com.didi.payment.sign.server.bean.SignMarketingResponse) {
        fragment.updateMarketingInfo(response)
    }
}
