/*
 * BroadcastUtil.send posts to the main thread, so receivers of the two actions learn of each
 * change after this callback returns, in the order the changes arrived.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * Follows the push connection: shows the connected or connecting notification and broadcasts the
 * link state to the receivers registered through DiPushCenter. It keeps the application context
 * it was given.
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    /**
     * A false value counts as reconnecting: it brings back the connecting notification instead of
     * clearing it.
     */
    override fun onConnectionRsp(connected: Boolean) {
        if (connected) {
            DiPushCenter.showPushConnectedNotification()
            BroadcastUtil.send("action_link_state_online")
        } else {
            DiPushCenter.showPushConnectingNotification()
            BroadcastUtil.send("action_link_state_offline")
        }
    }
}
