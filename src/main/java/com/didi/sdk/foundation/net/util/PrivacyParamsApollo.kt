/*
 * Holds three privacy-cleanup switches read from the parameters of a remote toggle. Initialization
 * registers a change callback and also applies the returned toggle at once, so the flags are set
 * before any getter runs and are refreshed whenever the callback fires.
 */
package com.didi.sdk.foundation.net.util

import com.didi.sdk.business.api.ApolloServices
import com.didi.sdk.business.api.LogServices
import com.didichuxing.apollo.sdk.IToggle

/**
 * 敏感信息下发是否需要清理
 */
object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"

    /**
     * Each flag keeps the raw integer parameter, and a missing parameter reads as 0.
     */
    private var paramRemoveFlag = 0
    private var headerRemoveFlag = 0
    private var newPrivacyFlag = 0

    init {
        val toggle = ApolloServices.getProvider().getToggle("kfdriver_privacy_remove_params") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        paramRemoveFlag = toggle.getParams().getParam("allow_old_privacy_param_remove", 0)
        headerRemoveFlag = toggle.getParams().getParam("allow_old_privacy_header_remove", 0)
        newPrivacyFlag = toggle.getParams().getParam("allow_new_privacy", 0)
        LogServices.getProvider().log(TAG, "privacy params remove apollo: allow_old_privacy_param_remove=$paramRemoveFlag, " +
                "allow_old_privacy_header_remove=$headerRemoveFlag, allow_new_privacy=$newPrivacyFlag")
    }

    /**
     * Only the exact value 1 enables a switch; 0, 2 or -1 all give false.
     */
    fun allowOldPrivacyParamRemove(): Boolean {
        return paramRemoveFlag == 1
    }

    fun allowOldPrivacyHeaderRemove(): Boolean {
        return headerRemoveFlag == 1
    }

    fun allowNewPrivacy(): Boolean {
        return newPrivacyFlag == 1
    }
}
