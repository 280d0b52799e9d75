/*
 * Decodes each push of its MsgType with Wire. For every listener whose target types contain the
 * push's type, it parses the data JSON with Gson into that listener's own model type and delivers
 * it together with the type in a DmcMsg. The model type is found by reflection on the listener's
 * class. The copy-on-write set lets listeners be added or removed while a push is being delivered.
 */
package com.didi.sdk.foundation.push.didi.listener

import android.util.Log
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.DmcMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didichuxing.foundation.spi.ServiceLoader
import com.google.gson.Gson
import com.squareup.wire.Wire
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Receives the DMC pushes and hands each one, its data parsed as the listener's model, to the
 * listeners of its type. The service-loaded DmcDiPushListeners are registered at creation.
 */
open class DmcDiPushListenerInner(
    private val msgType: MsgType = MsgType.kMsgTypeDmcMsgReq
) : AbsPushRcvDataListener() {

    private val listeners = CopyOnWriteArraySet<DmcDiPushListener<*>>()

    init {
        // This runs once per instance, so the plain and hh receivers each load and register their
        // own listeners.
        ServiceLoader.load(DmcDiPushListener::class.java).forEach { register(it) }
    }

    fun register(listener: DmcDiPushListener<*>) {
        listeners.add(listener)
    }

    fun unregister(listener: DmcDiPushListener<*>) {
        listeners.remove(listener)
    }

    override fun getPushType(): Int = msgType.value

    override fun onReceive(type: Int, data: ByteArray?) {
        val msg = try {
            Wire().parseFrom(data, DmcMsgReq::class.java)
        } catch (e: Exception) {
            Log.w(TAG, "bad DMC push", e)
            return
        }
        listeners.filter { msg.type in it.getTargetMsgTypes() }.forEach {
            try {
                // The reflection and the JSON parse run again for each listener on each push. If
                // the JSON does not fit a listener's model, the call throws here, is logged, and
                // the other listeners still run. Null data gives a null model, because Gson
                // returns null for null text.
                @Suppress("UNCHECKED_CAST")
                (it as DmcDiPushListener<Any?>).onReceived(
                    DmcMsg(msg.type, Gson().fromJson<Any?>(msg.data, modelType(it.javaClass)))
                )
            } catch (t: Throwable) {
                Log.w(TAG, "${it.javaClass.name} failed", t)
            }
        }
    }

    /** The type argument the listener's class gives DmcDiPushListener. */
    private fun modelType(clazz: Class<*>): Type {
        // Walks from the class up through its superclasses and looks only at the interfaces each
        // one declares directly. For class Foo : DmcDiPushListener<Bar> it returns Bar.
        var c: Class<*>? = clazz
        while (c != null) {
            c.genericInterfaces.forEach {
                if (it is ParameterizedType && it.rawType == DmcDiPushListener::class.java) {
                    return it.actualTypeArguments[0]
                }
            }
            c = c.superclass
        }
        // Reached when no class in the chain names DmcDiPushListener with a type argument, for
        // instance when it comes only through another interface. Gson then builds plain maps,
        // lists and primitives from the JSON.
        return Any::class.java
    }

    companion object {
        private const val TAG = "DmcDiPushListenerInner"
    }
}
