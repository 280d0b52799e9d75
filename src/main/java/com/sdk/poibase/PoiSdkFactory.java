/*
 * Builds the SDK entry point: checks the context, initializes SystemUtil with it, then returns the
 * PoiSdkImpl instance for the application context.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

/**
 * 创建{@link PoiSdk}的工厂类
 */
public class PoiSdkFactory {

    /**
     * 创建{@link PoiSdk}
     * @param app 宿主app的Context
     * @return {@link PoiSdk}
     */
    public static PoiSdk create(Context app) {
        // Default path, with createForSFC set to false.
        return createWithFlag(app, false);
    }

    public static PoiSdk createWithFlag(Context app, boolean createForSFC) {
        if (app == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(app);

        return PoiSdkImpl.getInstance(app.getApplicationContext(), createForSFC);
    }
}
