/*
 * A single shared instance that reads the app's own package info each time it is asked, through
 * the application context.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts, read from the package manager of the application context.
 */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /** The versionName of the app's manifest, or null when it cannot be read. */
    public String getVersionName() {
        // Needs the application context set in ContextProviderService before it is called.
        Context context = ContextProviderService.getInstance().getAppContext();
        try {
            // Flag 0 asks for no extra package data; only versionName is read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
