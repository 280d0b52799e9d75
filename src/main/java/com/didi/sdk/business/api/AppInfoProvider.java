/*
 * Gives three parts of the app's identity from three sources: the app id from AppInfoManager, the
 * company id from the manifest meta-data, and the package name from the application context. Each
 * call reads its source again, so nothing is cached here. Two of the methods need
 * ContextProviderService to hold the application context already.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didi.sdk.business.api.appinfo.AppInfo;

/**
 * The app's identity: its app id from the AppInfo the app runs with, its company id from the
 * manifest's {@code company_id} meta-data, and its package name.
 */
public final class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public int getAppId() {
        AppInfo appInfo = AppInfoManager.getInstance().getAppInfo();
        // 0 when no AppInfo has been set yet.
        return appInfo != null ? appInfo.getAppId() : 0;
    }

    public String getCompanyId() {
        Context context = ContextProviderService.getInstance().getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle or a missing key gives an empty string. A non-text value
            // is turned into text; for example, a meta-data value of 12 comes back as "12".
            Object value = metaData != null ? metaData.get("company_id") : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the company id is empty as well.
            return "";
        }
    }

    public String getPackageName() {
        // Needs the application context set in ContextProviderService before it is called.
        return ContextProviderService.getInstance().getAppContext().getPackageName();
    }
}
