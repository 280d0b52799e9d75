/*
 * Decodes each push of its MsgType with Wire and passes the msg text to every registered listener
 * whose getTargetMsgType equals the push's type. The constructor argument decides what getPushType
 * reports, which is how the hh subclass reuses all of this. Listeners sit in a copy-on-write set,
 * so register and unregister may run on any thread while a push is being delivered.
 */
package com.didi.sdk.foundation.push.didi.listener

import android.util.Log
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Receives the common pushes and hands each one's text to the listeners of its type.
 */
open class CommonDiPushListenerInner(
    private val msgType: MsgType = MsgType.kMsgTypeCommonMsgReq
) : AbsPushRcvDataListener() {

    private val listeners = CopyOnWriteArraySet<CommonDiPushListener>()

    fun register(listener: CommonDiPushListener) {
        listeners.add(listener)
    }

    fun unregister(listener: CommonDiPushListener) {
        listeners.remove(listener)
    }

    override fun getPushType(): Int = msgType.value

    override fun onReceive(type: Int, data: ByteArray?) {
        val msg = try {
            Wire().parseFrom(data, CommonMsgReq::class.java)
        } catch (e: Exception) {
            Log.w(TAG, "bad common push", e)
            return
        }
        // A listener that throws is logged and the rest still run. msg.msg is null when the sender
        // leaves field 2 out.
        listeners.filter { it.getTargetMsgType() == msg.type }.forEach {
            try {
                it.onReceived(msg.msg)
            } catch (t: Throwable) {
                Log.w(TAG, "${it.javaClass.name} failed", t)
            }
        }
    }

    companion object {
        private const val TAG = "CommonDiPushListenerInner"
    }
}
