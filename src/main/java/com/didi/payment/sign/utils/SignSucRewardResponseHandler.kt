/*
 * Shows the sign-success reward dialog and records that it appeared, sending its link and close
 * actions to helper handlers that reuse this activity and page.
 */
package com.didi.payment.sign.utils

import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.view.dialog.SignSucRewardDialog
import com.didi.zxing.scan.util.ActivityCompatUtils

class SignSucRewardResponseHandler(
    val activity: FragmentActivity,
    val page: String
) {
    fun showSignSucDialog(response: SignSucDialogResponse) {
        // Once the activity is destroyed, nothing is shown or tracked.
        if (!ActivityCompatUtils.isDestroyed(activity)) {
            SignSucRewardDialog().apply {
                reward = response.reward
                // These method references capture this handler, so both callbacks read its
                // activity and page when they fire.
                onOpenLink = SignSucRewardOpenLinkHandler(this@SignSucRewardResponseHandler)::openLink
                onCloseClick = SignSucRewardCloseHandler(this@SignSucRewardResponseHandler)::trackCloseClick
            }.show(activity.supportFragmentManager, "SignSucRewardDialog")

            SignUtils.trackEvent(activity, "kf_free_code_succ_popup_sw", page)
        }
    }
}
