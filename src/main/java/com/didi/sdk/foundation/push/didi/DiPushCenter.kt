/*
 * Keeps the driver app's push connection and its listeners in one singleton. init stores a
 * connection-state listener, subscribes to login changes and registers every push listener: the
 * built-in wrappers, ones found through ServiceLoader, and the connection-state listener. A login
 * starts the connection and a logout stops it and clears the notifications. The sendMessage
 * overloads hand payloads to TPushController, adding city fields to BinaryMsg where needed, and
 * return the 8-byte message ID as a non-negative BigInteger. init must run before start and
 * release, since registration and the connection listener depend on it.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.helper.Helper
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushController
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic

object DiPushCenter : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val TAG = "PushCenter -> "

    private var connectionListener: PushConnStateListener? = null
    /**
     * Looked up once, and may be null. When present, resolve chooses the object that DPushManager
     * actually stores for a listener, and remove lets the handler drop its own entry for it.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoader(PushHandler::class.java, null).get()

    /**
     * These wrappers are built on first use, either by registerAllListeners during init or by an
     * earlier register call. Each outside listener is added to both the plain wrapper and its Hh
     * twin.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }
    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }
    private val dmcPushListener by lazy { DmcDiPushListenerInner() }
    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }
    /**
     * A copy-on-write set ignores duplicates. notifyOnStartDiPush iterates over a snapshot, so a
     * listener may unregister itself during its callback.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OnStartPushListener>()

    /**
     * 初始化，监听登录状态，以便在登录成功后自动执行推送连接
     */
    fun init(context: Context) {
        // Only the application context is kept. This field must be set before registerAllListeners
        // runs, because it passes the field to registerConnectStateListener, which skips null.
        connectionListener = PushConnStateListener(context.applicationContext)
        Helper.registerLoginListener(this)

        PushLog.setLevel(if (Helper.isDebug()) 3 else 8)
        registerAllListeners()
    }

    /**
     * 释放资源
     */
    fun release() {
        // The login listener is removed first, so a late login change cannot call start after the
        // connection has been stopped below.
        Helper.unregisterLoginListener(this)
        unregisterAllListeners()
        stop()
    }

    /**
     * 启动推送连接
     */
    fun start() {
        start(false)
    }

    fun start(isOffline: Boolean) {
        // While logged out, no connection is attempted. onLoginStateChanged(true) calls start
        // again once a login happens.
        if (!Helper.isLogin()) {
            Helper.log(TAG, " startPush cancelled. (logout)")
            return
        }

        val connected = isConnected()
        Helper.log(TAG, " startPush. connected = $connected")
        // When already connected, start does nothing, so repeated calls open no second connection.
        if (!connected) {
            try {
                PushConnService.start(isOffline)
            } catch (t: Throwable) {
                // retry once in non-offline mode; a second failure is logged
                try {
                    PushConnService.start(false)
                } catch (e: Throwable) {
                    Helper.log(TAG, " startPush failed: $e")
                }
            }
        }
    }

    /**
     * 断开推送连接
     */
    fun stop() {
        PushConnService.stop()
    }

    /**
     * 注册推送回调监听
     */
    fun registerPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ApiLogger.getInstance().info(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        registerInternalPushListener(listener)
    }

    /**
     * 解除注册推送回调监听
     */
    fun unregisterPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ApiLogger.getInstance().info(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        unregisterInternalPushListener(listener)
    }

    private fun registerInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // The listener that resolve returns, not the caller's own object, is added to
            // DPushManager. Unregistering resolves it the same way so that remove can match it.
            DPushManager.getInstance().add(PUSH_HANDLER?.resolve(listener) ?: listener)
        }
    }

    private fun unregisterInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // The lookup happens before PUSH_HANDLER.remove, so resolve can still find the
            // handler's mapping for this listener.
            DPushManager.getInstance().remove(PUSH_HANDLER?.resolve(listener) ?: listener)
            PUSH_HANDLER?.remove(listener)
        }
    }

    fun registerCommonPushListener(listener: CommonDiPushListener?) {
        listener?.let {
            commonPushListener.register(listener)
            commonPushListenerHh.register(listener)
        }
    }

    fun unregisterCommonPushListener(listener: CommonDiPushListener?) {
        listener?.let {
            commonPushListener.unregister(listener)
            commonPushListenerHh.unregister(listener)
        }
    }

    fun registerDmcPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let {
            dmcPushListener.register(listener)
            dmcPushListenerHh.register(listener)
        }
    }

    fun unregisterDmcPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let {
            dmcPushListener.unregister(listener)
            dmcPushListenerHh.unregister(listener)
        }
    }

    fun registerConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushController.getInstance().registerConnectStateListener(it)
        }
    }

    fun unregisterConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushController.getInstance().unregisterConnectStateListener(it)
        }
    }

    /**
     * Returns true when the listener is newly added, false when it is a duplicate, and Unit when
     * it is null.
     */
    fun registerOnStartPushListener(listener: OnStartPushListener?): Any = listener?.let {
        onStartPushListeners.add(it)
    } ?: Unit

    fun unregisterOnStartPushListener(listener: OnStartPushListener?): Any = listener?.let {
        onStartPushListeners.remove(it)
    } ?: Unit

    /**
     * Every registered listener gets the same isOffline flag, in the set's iteration order.
     */
    fun notifyOnStartDiPush(isOffline: Boolean) {
        onStartPushListeners.forEach { it.onStartPush(isOffline) }
    }

    private fun registerAllListeners() {
        registerInternalPushListener(commonPushListener)
        registerInternalPushListener(commonPushListenerHh)
        registerInternalPushListener(dmcPushListener)
        registerInternalPushListener(dmcPushListenerHh)
        // Only DiPushListener implementations that also extend AbsPushRcvDataListener are
        // registered; the others are passed over.
        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ApiLogger.getInstance().info(TAG, "添加DiPush监听（静态注册）：${it.javaClass.name}")
                registerInternalPushListener(it)
            }
        }
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            registerInternalPushListener(it)
        }
        registerConnectStateListener(connectionListener)
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            registerOnStartPushListener(it)
        }
    }

    /**
     * Mirrors registerAllListeners step by step, loading the same service types again and removing
     * each result.
     */
    private fun unregisterAllListeners() {
        unregisterInternalPushListener(commonPushListener)
        unregisterInternalPushListener(commonPushListenerHh)
        unregisterInternalPushListener(dmcPushListener)
        unregisterInternalPushListener(dmcPushListenerHh)
        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ApiLogger.getInstance().info(TAG, "移除DiPush监听（静态注册）：${it.javaClass.name}")
                unregisterInternalPushListener(it)
            }
        }
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            unregisterInternalPushListener(it)
        }
        unregisterConnectStateListener(connectionListener)
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            unregisterOnStartPushListener(it)
        }
    }

    /**
     * 检测推送是否处于连接状态
     *
     * @return true 已连接到推送服务器
     */
    fun isConnected() = TPushController.getInstance().isConnected

    /**
     * 显示在线的常驻通知条
     */
    fun showPushConnectedNotification() {
        PushConnService.showConnectedNotification()
    }

    /**
     * 显示正在连接的常驻通知条
     */
    fun showPushConnectingNotification() {
        PushConnService.showConnectingNotification()
    }

    /**
     * 清除所有推送常驻通知条
     */
    fun clearAllPushNotification() {
        PushConnService.clearAllNotification()
    }

    @Suppress("DEPRECATION")
    fun registerPushOnlineReceiver(receiver: BroadcastReceiver?): Unit? = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_online")
    }

    @Suppress("DEPRECATION")
    fun registerPushOfflineReceiver(receiver: BroadcastReceiver?): Unit? = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_offline")
    }

    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger = sendMessage(type.value, msg)

    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // A smart cast sends a BinaryMsg to its own overload, which can add city fields. Any other
        // message is serialized unchanged.
        if (msg is BinaryMsg) return sendMessage(type, msg)
        // TPushController fills this 8-byte buffer with the message ID. After Helper.normalize,
        // BigInteger(1, ...) reads the bytes as an unsigned big-endian number, so eight 0xFF bytes
        // give 18446744073709551615, not -1.
        val messageIDByte = ByteArray(8)
        TPushController.getInstance().sendMessage(type, msg.toByteArray(), messageIDByte)
        return BigInteger(1, Helper.normalize(messageIDByte))
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: BinaryMsg): BigInteger {
        val messageIDByte = ByteArray(8)
        // City fields are added only when city_id is missing or equals DEFAULT_CITY_ID. For
        // example, city_id 42 is sent as is. A missing city_id with Helper.cityId() 7 gets city_id
        // 7 and location_cityid "7". Builder(msg) copies all the other fields.
        val payload = if (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id) {
            val cityId = Helper.cityId()
            // A negative cityId leaves the message as it was.
            if (cityId >= 0) {
                BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(Helper.locationCountry())
                    .location_cityid(cityId.toString())
                    .build()
            } else {
                msg
            }
        } else {
            msg
        }
        TPushController.getInstance().sendMessage(type, payload.toByteArray(), messageIDByte)
        return BigInteger(1, Helper.normalize(messageIDByte))
    }

    @JvmStatic
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        var data = bytes
        // Parsing is tried only when cityId >= 0; otherwise the bytes go out as given, including
        // null.
        val cityId = Helper.cityId()
        if (cityId >= 0) {
            var msg: BinaryMsg? = null
            try {
                // If parsing throws, msg stays null and data keeps the original bytes.
                msg = Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (ignored: Exception) {
                // not a BinaryMsg: the bytes are sent unchanged
            }
            msg?.let {
                // A fresh Builder keeps only type and payload from the parsed message, so any
                // other fields are dropped. Unlike the BinaryMsg overload, this path replaces
                // city_id even when one was already set.
                data = BinaryMsg.Builder()
                    .type(it.type)
                    .payload(it.payload)
                    .city_id(cityId.toLong())
                    .location_country(Helper.locationCountry())
                    .location_cityid(cityId.toString())
                    .build()
                    .toByteArray()
            }
        }
        val messageIDByte = ByteArray(8)
        TPushController.getInstance().sendMessage(msgType, data, messageIDByte)
        return BigInteger(1, Helper.normalize(messageIDByte))
    }

    /*
     * 登录状态变化时开启或关闭推送
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        // On login, start() connects in non-offline mode. On logout, the connection is stopped and
        // then all resident notifications are cleared.
        if (isLogin) {
            start()
        } else {
            stop()
            clearAllPushNotification()
        }
    }

    /**
     * Implementations are found through ServiceLoader. For DPushManager.remove to match what add
     * stored, resolve must return the same object for a listener each time it is called.
     */
    @ServiceProviderInterface
    interface PushHandler {
        fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
        fun remove(listener: AbsPushRcvDataListener)
    }
}
