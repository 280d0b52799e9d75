/*
 * Reads the app-wide notification switch through the application context and opens its settings
 * page through the given activity.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.didi.sdk.business.api.ContextProviderService

/**
 * Whether the app's notifications are on, and the system page that turns them on.
 */
object NotificationUtils {

    @JvmStatic
    fun isEnabled(): Boolean {
        val context = ContextProviderService.getInstance().appContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.areNotificationsEnabled()
    }

    /** Opens the app's notification settings; onFailure runs when no page can be started. */
    @JvmStatic
    fun goToSettings(activity: Activity, onFailure: () -> Unit) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            // startActivity throws when no activity handles this action, for example where the
            // system lacks the page. The exception is swallowed and onFailure runs instead.
            activity.startActivity(intent)
        } catch (e: Exception) {
            onFailure()
        }
    }
}
