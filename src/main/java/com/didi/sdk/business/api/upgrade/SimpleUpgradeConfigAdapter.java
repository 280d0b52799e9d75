/*
 * Adapts a subclass's upgrade host to the AppInfo contract: getBaseUrl returns getHost, the
 * context and package name come from the app context, and the top activity comes from
 * ActivityStack. Every other member returns null, 0 or false, so a subclass overrides only what
 * its upgrade requests need.
 */
package com.didi.sdk.business.api.upgrade;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.ActivityStack;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.appinfo.AppConfig;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.LoadingDialogFactory;

/**
 * The upgrade config as an AppInfo: a subclass gives the host of the upgrade requests and,
 * where it has one, its own loading dialog; the rest comes from the app's context.
 */
public abstract class SimpleUpgradeConfigAdapter implements AppInfo {

    /** The base URL of the upgrade requests. */
    public abstract String getHost();

    /** The loading dialog's factory, or null for none of its own. */
    public ILoadingDialogFactory getCustomLoadingDialogFactory() {
        return null;
    }

    @Override
    public boolean isDebug() {
        // Reports false whatever the build is; ServingManager.isDebug is the check that reads the
        // app's flag.
        return false;
    }

    @Override
    public Context getContext() {
        return ContextProviderService.getInstance().getAppContext();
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
        // Delegates to the abstract getHost, so every subclass must supply the base URL.
        return getHost();
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public String getPackageName() {
        Context context = getContext();
        // Null while the app context is unset; otherwise the context's package name.
        return context != null ? context.getPackageName() : null;
    }

    @Override
    public String getDeviceModel() {
        return null;
    }

    @Override
    public double getLongitude() {
        // Both coordinates default to 0, so a subclass that has a location overrides getLongitude
        // and getLatitude together.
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
        // Read at call time from the shared ActivityStack, so it follows whichever activity is on
        // top now.
        return ActivityStack.getInstance().topActivity();
    }

    @Override
    public Activity getBaseActivity() {
        return null;
    }
}
