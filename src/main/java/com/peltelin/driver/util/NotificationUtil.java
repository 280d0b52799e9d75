/*
 * Looks up NotificationManager through ServiceUtils, which returns null for a null context, and
 * reads the app-level notification switch; shouldShowDialog asks the same question for the
 * application context.
 */
package com.peltelin.driver.util;

import android.app.NotificationManager;
import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Whether the app may post notifications, and whether the prompt to turn them on should show.
 */
public final class NotificationUtil {
    private NotificationUtil() {
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) ServiceUtils.getSystemService(context, Context.NOTIFICATION_SERVICE);
        // With no manager the check reports enabled, so the prompt stays hidden.
        return manager == null || manager.areNotificationsEnabled();
    }

    /** The prompt should show while the app's notifications are off. */
    public static boolean shouldShowDialog() {
        return !isNotificationEnabled(ContextProviderService.getInstance().getAppContext());
    }
}
