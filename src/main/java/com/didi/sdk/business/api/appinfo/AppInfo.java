/*
 * Declares the host app's identity, build, device, location and current-activity data as an SPI
 * contract; AppInfoProxy loads one implementation and forwards each call to it, so new getters
 * here must also be added there.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

@ServiceProviderInterface
public interface AppInfo {
    boolean isDebug();

    Context getContext();

    AppConfig getConfig();

    String getFlavor();

    String getBaseUrl();

    String getChannel();

    String getDeviceId();

    String getAppKey();

    String getToken();

    String getLanguage();

    int getAppId();

    int getVersionCode();

    String getVersionName();

    String getPackageName();

    String getDeviceModel();

    double getLongitude();

    double getLatitude();

    LoadingDialogFactory getUserInfo();

    Activity getTopActivity();

    Activity getBaseActivity();
}
