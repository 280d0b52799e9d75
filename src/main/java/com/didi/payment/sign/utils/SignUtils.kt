/*
 * Helpers for the sign screens: one opens a link in a view intent, the other sends a tracking
 * event.
 */
package com.didi.payment.sign.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.payment.sign.EventTracker

object SignUtils {
    fun openLink(context: Context, link: String) {
        // The link is parsed as a URI and opened with a view action by whatever app handles it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Tracks the event with the page it happened on.
     */
    fun trackEvent(context: Context, event: String, page: String) {
        // The page name is the event's only param, under the key page.
        EventTracker.trackEventWithParams(context, event, hashMapOf<String, Any>("page" to page))
    }
}
