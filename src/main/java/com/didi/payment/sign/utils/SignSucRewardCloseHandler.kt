/*
 * Tracks the success dialog's close click with the parent's activity and page.
 */
package com.didi.payment.sign.utils

class SignSucRewardCloseHandler(private val parent: SignSucRewardResponseHandler) {
    fun trackCloseClick() {
        SignUtils.trackEvent(parent.activity, "kf_free_code_succ_popup_close_ck", parent.page)
    }
}
