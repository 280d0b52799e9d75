package com.didi.sdk.business.api.appinfo;

/**
 * The app's configuration that an AppInfo carries.
 */
public interface AppConfig {
}
