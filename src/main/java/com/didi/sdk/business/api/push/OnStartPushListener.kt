/*
 * Single-method callback interface; onStartPush receives only an isOffline flag.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.keep.annotation.Keep

@Keep
interface OnStartPushListener {

    /**
     * 启动推送服务
     */
    fun onStartPush(isOffline: Boolean)
}
