/*
 * Gives the SDK a single AppInfo that looks up the registered implementation once and forwards
 * every getter to it. Each getter checks the delegate for null first, so callers never need to
 * test whether a provider exists.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

// Forwards to the registered AppInfo implementation; returns defaults when none is registered.
public final class AppInfoProxy implements AppInfo {
    private final AppInfo delegate;

    /**
     * The JVM initializes this holder class only when getInstance first reads INSTANCE, so the
     * proxy and its service lookup are created lazily and exactly once without explicit locking.
     */
    private static final class SingletonHolder {
        static final AppInfoProxy INSTANCE = new AppInfoProxy();
    }

    private AppInfoProxy() {
        // Resolved once here; the field is final, so a provider registered after this point is
        // never seen by this proxy.
        this.delegate = ServiceLoader.load(AppInfo.class).get();
    }

    public static final AppInfoProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public boolean isDebug() {
        // Short-circuits to false when no delegate is loaded, so the delegate is never
        // dereferenced while null.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public AppConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }

    @Override
    public final String getFlavor() {
        return delegate != null ? delegate.getFlavor() : null;
    }

    @Override
    public final String getBaseUrl() {
        return delegate != null ? delegate.getBaseUrl() : null;
    }

    @Override
    public String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    @Override
    public String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public String getLanguage() {
        return delegate != null ? delegate.getLanguage() : null;
    }

    @Override
    public int getAppId() {
        // Primitive getters cannot return null, so a missing delegate yields 0 for the app id and
        // version code; callers cannot tell that apart from a real 0.
        return delegate != null ? delegate.getAppId() : 0;
    }

    @Override
    public int getVersionCode() {
        return delegate != null ? delegate.getVersionCode() : 0;
    }

    @Override
    public String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public String getPackageName() {
        return delegate != null ? delegate.getPackageName() : null;
    }

    @Override
    public String getDeviceModel() {
        return delegate != null ? delegate.getDeviceModel() : null;
    }

    @Override
    public double getLongitude() {
        // 0F is a float literal widened to 0.0 as a double, so both coordinates read 0.0 when no
        // delegate is loaded.
        return delegate != null ? delegate.getLongitude() : 0F;
    }

    @Override
    public double getLatitude() {
        return delegate != null ? delegate.getLatitude() : 0F;
    }

    @Override
    public LoadingDialogFactory getUserInfo() {
        return delegate != null ? delegate.getUserInfo() : null;
    }

    @Override
    public Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public Activity getBaseActivity() {
        return delegate != null ? delegate.getBaseActivity() : null;
    }
}
