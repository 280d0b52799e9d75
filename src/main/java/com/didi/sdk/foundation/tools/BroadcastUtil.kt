/*
 * Keeps a map from each action string to a copy-on-write set of receivers. send builds the intent
 * at once on the caller's thread, but looks up receivers only when the main-thread post runs. A
 * receiver registered before that post runs still gets the intent, and one unregistered before
 * then does not. unregister removes a receiver from every action and leaves any emptied sets in
 * the map.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's in-process broadcasts: each receiver registered for an action gets, on the main
 * thread, every intent sent with that action.
 */
object BroadcastUtil {
    private val receivers = ConcurrentHashMap<String, CopyOnWriteArraySet<BroadcastReceiver>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun register(receiver: BroadcastReceiver, action: String) {
        receivers.getOrPut(action) { CopyOnWriteArraySet() }.add(receiver)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        receivers.values.forEach { it.remove(receiver) }
    }

    /** Sends an intent with action, its extras put by extras. */
    @JvmStatic
    @JvmOverloads
    fun send(action: String, extras: (Intent) -> Intent = { it }) {
        val intent = extras(Intent(action))
        mainHandler.post {
            receivers[action]?.forEach { it.onReceive(ContextProviderService.getInstance().appContext, intent) }
        }
    }
}
