/*
 * Generic listener for push messages wrapped in DmcMsg<T>, declaring several target message types
 * as an int array; onReceived may throw.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.keep.annotation.Keep

@Keep
interface DmcDiPushListener<T> {

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)

    fun getTargetMsgTypes(): IntArray
}
