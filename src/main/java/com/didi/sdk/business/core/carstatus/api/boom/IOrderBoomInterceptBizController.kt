/*
 * Declares a controller that takes a nullable dialog listener and reports whether it has
 * intercepted; clicks pass a type code and a Bundle holding calendar notice info.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    companion object {
        /**
         * 约日历通知信息的Bundle key值
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    /**
     * 设置代理拦截
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 是不是拦截了
     */
    fun isIntercepted(): Boolean

}
