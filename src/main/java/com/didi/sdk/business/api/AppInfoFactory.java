/*
 * A single shared instance that makes AppInfo objects by asking the service loader for the
 * registered implementation.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Makes the app's AppInfo: the implementation registered with the service loader.
 */
public final class AppInfoFactory {
    private static final AppInfoFactory INSTANCE = new AppInfoFactory();

    private AppInfoFactory() {
    }

    public static AppInfoFactory getInstance() {
        return INSTANCE;
    }

    /** The registered AppInfo, or null when none is registered. */
    public AppInfo createAppInfo(Context context) {
        // Loads the AppInfo service again on every call and returns whatever the loader's get
        // gives.
        return ServiceLoader.load(AppInfo.class).get();
    }
}
