/*
 * Forwards each open-URL call, with its context, unchanged to PageRouter's shared instance; it
 * keeps nothing itself.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Opens a URL: a thin facade over the app's page router.
 */
public final class UrlRouter {
    private static final UrlRouter INSTANCE = new UrlRouter();

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        PageRouter.getInstance().openUrl(context, url);
    }
}
