/*
 * Gives app-push listeners a two-stage decode. First the outer AppPushMessageReq is read from the
 * raw bytes and its type checked against getPayloadTypeEnum; only on a match are the payload bytes
 * read again as getPayloadMsgTypeClazz. A subclass supplies the message type through
 * getMsgTypeEnum and the three abstract members.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import android.util.Log
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Receives the pushes of its message type whose payload type is its own, and hands the payload,
 * decoded as its message class, to [onMessageReceived].
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onMessageReceived(msg: T)

    override fun getPushType(): Int = getMsgTypeEnum().value

    override fun onReceive(type: Int, data: ByteArray?) {
        try {
            val req = Wire().parseFrom(data, AppPushMessageReq::class.java)
            // This return is silent. Only decode failures and exceptions thrown by
            // onMessageReceived, which runs inside the same try, are logged.
            if (req.type != getPayloadTypeEnum()) return
            onMessageReceived(Wire().parseFrom(req.payload.toByteArray(), getPayloadMsgTypeClazz()))
        } catch (e: Exception) {
            Log.w(javaClass.simpleName, "push of type $type not handled", e)
        }
    }
}
