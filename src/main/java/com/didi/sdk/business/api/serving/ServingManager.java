/*
 * Reports, through one shared instance, whether the running app is debuggable.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.ContextProviderService;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The order-serving state the other parts read.
 */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app is a debuggable build. */
    public boolean isDebug() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // Reads the FLAG_DEBUGGABLE bit of the app's ApplicationInfo on each call. With no app
        // context yet, it answers false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
