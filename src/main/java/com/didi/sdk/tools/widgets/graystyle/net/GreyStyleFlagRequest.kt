/*
 * Declares a grey-style flag query whose result arrives through a callback with two outcomes.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 灰度模式标记请求
 */

interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        fun onNeedApplyGreyStyle()
        fun onNoNeedApplyGreyStyle()
    }
}
