/*
 * Immutable pair fixed in the constructor: the Application the security service starts with, and
 * whether this is a publish build. Both are returned exactly as given.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the security service starts with: the application and whether this is a publish build.
 */
public final class SecurityInitConfig {
    private final Application application;
    private final boolean publish;

    public SecurityInitConfig(Application application, boolean publish) {
        this.application = application;
        this.publish = publish;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isPublish() {
        return publish;
    }
}
