package com.peltelin.driver.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.didi.sdk.business.api.ActivityStack;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.SessionInfo;
import com.didi.sdk.business.api.appinfo.AppConfig;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.LoadingDialogFactory;

import java.util.Locale;

/**
 * The driver app's AppInfo, found by AppInfoProxy through the service loader: package facts from
 * the package manager, the backend and token from the session, activities from the activity
 * stack. The app keeps no config object, channel, app key, app id, location or loading-dialog
 * factory here, so those read empty.
 */
public final class DriverAppInfo implements AppInfo {

    private static Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean isDebug() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public Context getContext() {
        return context();
    }

    @Override
    public AppConfig getConfig() {
        return null;
    }

    @Override
    public String getFlavor() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return SessionInfo.getInstance().getHost();
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getToken() {
        return SessionInfo.getInstance().getToken();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? (int) info.getLongVersionCode() : 0;
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : null;
    }

    @Override
    public String getPackageName() {
        return context().getPackageName();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public double getLongitude() {
        return 0;
    }

    @Override
    public double getLatitude() {
        return 0;
    }

    @Override
    public LoadingDialogFactory getUserInfo() {
        return null;
    }

    @Override
    public Activity getTopActivity() {
        return ActivityStack.getInstance().topActivity();
    }

    @Override
    public Activity getBaseActivity() {
        return ActivityStack.getInstance().baseActivity();
    }
}
