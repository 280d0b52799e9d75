/*
 * Drives the push connection from one place. start shows the connecting notification, starts the
 * transport and tells DiPushCenter, while stop only stops the transport and leaves the
 * notification up. Both notification calls post under one id, so the connected and connecting
 * states replace each other in a single entry, which clearAllNotification removes. Every call
 * reads the application context from ContextProviderService and does nothing while that context is
 * missing.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.contrl.TPushController
import com.peltelin.driver.R

/**
 * Starts and stops the push connection, and keeps its standing notification.
 */
object PushConnService {
    private const val CHANNEL_ID = "push_connection"
    private const val NOTIFICATION_ID = 1001

    fun start(isOffline: Boolean) {
        // The connecting state is posted before the transport starts, so the notification is
        // already up when the first connection callback arrives.
        showConnectingNotification()
        TPushController.getInstance().startPush()
        DiPushCenter.notifyOnStartDiPush(isOffline)
    }

    fun stop() {
        TPushController.getInstance().stopPush()
    }

    fun showConnectedNotification() {
        notify(R.string.push_connected_title)
    }

    fun showConnectingNotification() {
        notify(R.string.push_connecting_title)
    }

    fun clearAllNotification() {
        manager()?.cancel(NOTIFICATION_ID)
    }

    private fun manager(): NotificationManager? =
        ContextProviderService.getInstance().appContext
            ?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    @Suppress("DEPRECATION")
    private fun notify(titleRes: Int) {
        val context = ContextProviderService.getInstance().appContext ?: return
        val manager = manager() ?: return
        // From API 26 a notification needs a channel. Creating it on every call with the same id
        // is allowed, because the system keeps the existing channel and its importance.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name),
                    NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
        // Reusing NOTIFICATION_ID updates the entry in place instead of adding a second one, and
        // the entry is marked ongoing.
        manager.notify(NOTIFICATION_ID, builder
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(titleRes))
            .setOngoing(true)
            .build())
    }
}
