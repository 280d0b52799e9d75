/*
 * A single shared holder of the application context, reached through getInstance or obtain alike.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Gives the application context to the parts that have none; DriverApp sets it at start.
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();
    /**
     * Null until setAppContext runs; every reader in this package depends on that call happening
     * first.
     */
    private Context appContext;

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static ContextProviderService obtain() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        // Keeps the application context rather than the one passed in, so an activity passed here
        // is not held; a null argument throws here.
        appContext = context.getApplicationContext();
    }
}
