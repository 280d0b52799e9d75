package com.didi.sdk.foundation.push.didi

import com.didi.sdk.dpush.AbsPushRcvDataListener

/** A listener that the test PushHandler hands to the transport inside a wrapper. */
abstract class WrappedListener : AbsPushRcvDataListener()

/**
 * The PushHandler the tests load: it wraps each WrappedListener once (the same wrapper on every
 * resolve until remove) and hands every other listener on as it is.
 */
class TestPushHandler : DiPushCenter.PushHandler {
    private val wrappers = HashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    override fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener =
        if (listener !is WrappedListener) listener else wrappers.getOrPut(listener) {
            object : AbsPushRcvDataListener() {
                override fun getPushType() = listener.pushType
                override fun onReceive(type: Int, data: ByteArray?) = listener.onReceive(type, data)
            }
        }

    override fun remove(listener: AbsPushRcvDataListener) {
        wrappers.remove(listener)
    }
}
