/*
 * Opens the dialog's link, then tracks the click using the parent's activity and page.
 */
package com.didi.payment.sign.utils

class SignSucRewardOpenLinkHandler(private val parent: SignSucRewardResponseHandler) {
    fun openLink(link: String) {
        SignUtils.openLink(parent.activity, link)
        SignUtils.trackEvent(parent.activity, "kf_free_code_succ_popup_ck", parent.page)
    }
}
