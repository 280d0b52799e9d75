/*
 * Shared instance that opens a URL as an ACTION_VIEW intent, letting the system pick the activity
 * that handles it.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's pages by URL.
 */
public final class PageRouter {
    private static final PageRouter INSTANCE = new PageRouter();

    private PageRouter() {
    }

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    /** Opens the URL in the page that handles it; a non-activity context starts a new task. */
    public void openUrl(Context context, String url) {
        // If no activity handles the URL, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The flag is added for every context, activity or not, because starting an activity from
        // a non-activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
