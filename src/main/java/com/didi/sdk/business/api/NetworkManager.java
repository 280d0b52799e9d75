/*
 * Shared instance that checks connectivity through the platform ConnectivityManager of the app
 * context, on every call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** Whether the active network is connected. */
    public boolean isNetworkReady() {
        // Every step guards against null, so a missing context, service or active network yields
        // false instead of an exception. With no active network, for example, info is null and the
        // result is false.
        Context context = ContextProviderService.getInstance().getAppContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
