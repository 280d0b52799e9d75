/*
 * Holds the AppInfo the app runs with, set by the app, and reads the app's label through the
 * application context.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.appinfo.AppInfo;

/**
 * Holds the AppInfo the app runs with.
 */
public final class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();
    /**
     * Volatile, so a set on one thread is seen by reads on others; null until setAppInfo runs.
     */
    private volatile AppInfo appInfo;

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** The app's label from its manifest. */
    public String getAppName() {
        // Needs the application context to be set in ContextProviderService first.
        Context context = ContextProviderService.getInstance().getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
