/*
 * Callback for a picked map location, with an optional interception hook that defaults to not
 * intercepting.
 */
package com.sdk.poibase;

import android.content.Context;

/**
 * 地址选择的回调
 */
public interface LocationPickCallback {
    void onLocationPicked(Context context, double lng, double lat, String address);

    /**
     * @return 是否拦截，默认不拦截
     */
    default boolean shouldIntercept() {
        return false;
    }
}
