/*
 * Shared instance for the overlay permission. Checks and requests go through the application
 * context from ContextProviderService, unless a caller supplies its own context for opening the
 * page.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The floating-window (overlay) permission: whether the app holds it, and the system page that
 * grants it.
 */
public final class FloatWindowService {
    private static final FloatWindowService INSTANCE = new FloatWindowService();

    private FloatWindowService() {
    }

    public static FloatWindowService getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission() {
        // Settings.canDrawOverlays reports the permission for this app's package.
        return Settings.canDrawOverlays(ContextProviderService.getInstance().getAppContext());
    }

    /** Asks the user for the permission on the system's overlay settings page. */
    public void requestPermission() {
        openPermissionPage(null);
    }

    /** Opens the overlay settings page of this app; a null context falls back to the app context. */
    public void openPermissionPage(Context context) {
        if (context == null) {
            context = ContextProviderService.getInstance().getAppContext();
        }
        // The "package:" URI points the settings screen at this app's own entry instead of the
        // full list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Needed because the context may be the application context, which can only start an
        // activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
