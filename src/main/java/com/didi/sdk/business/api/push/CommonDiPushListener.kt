/*
 * Listener for push messages delivered as nullable strings, declaring one target message type;
 * onReceived may throw.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.keep.annotation.Keep

@Keep
interface CommonDiPushListener {

    @Throws(Throwable::class)
    fun onReceived(msg: String?)

    fun getTargetMsgType(): Int
}
