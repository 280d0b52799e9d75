package com.didi.sdk.business.api.appinfo;

/**
 * The loading-dialog factory that an AppInfo carries.
 */
public interface LoadingDialogFactory {
}
