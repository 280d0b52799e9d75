/*
 * Helpers for the hybrid web layer: detaching a view from its parent and pointing its mutable
 * context wrapper back at the application, appending a user-agent token only once, forwarding
 * tracking events to OmegaSDK with a log line, and turning a URL into an MD5 key. The functions
 * share no state beyond the common log call.
 */
package com.didi.onehybrid.util

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.core.IWebSettings
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.util.log.LogUtils.log
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.net.URLDecoder

/**
 * Returns true if the view had no parent, or was detached and has a non-null context; returns
 * false if the context is null or any step throws. A MutableContextWrapper gets the application as
 * its new base, so it no longer points at its former base context.
 */
internal fun View.removeFormParent(): Boolean {
    return try {
        if (this@removeFormParent.parent == null) true
        else {
            if (this@removeFormParent.parent is ViewGroup) ((this@removeFormParent.parent) as ViewGroup).removeView(this@removeFormParent)
            if (this@removeFormParent.context == null) false
            else {
                if (this@removeFormParent.context is MutableContextWrapper) (this@removeFormParent.context as MutableContextWrapper).baseContext = FusionEngine.getApplication()
                true
            }
        }
    } catch (e: Throwable) {
        log("removeFormParent is fail " + e.message)
        e.printStackTrace()
        false
    }
}

internal fun IWebView.appendUA(ua: String) {
    val webSettings: IWebSettings = this@appendUA.webSettings
    val userAgentString = webSettings.userAgentString
    // This is a substring check, so repeated calls add the token only once: "Mozilla/5.0" plus
    // "App/1" becomes "Mozilla/5.0 App/1", and a second call leaves it unchanged.
    if (userAgentString.contains(ua)) {
        log("append UserAgent is already exist")
        return
    }
    val newUA = "$userAgentString $ua"
    log("append UserAgent before：$userAgentString \n  after：$newUA")
    webSettings.userAgentString = newUA
}

internal fun trackEvent(eventId: String, attrs: Map<String, Any>) {
    log("Omega trackEvent ：eventId $eventId  attrs size ：${attrs.size}")
    OmegaSDK.trackEvent(eventId, attrs)
}

internal fun String.getMD5Key(): String {
    var url = this@getMD5Key
    try {
        val mimeType = getMimeType(url) ?: ""
        if (mimeType == "text/html") {
            // Only text/html URLs are decoded and cut at the first "?", so "a.html?x%3D1" is
            // hashed as "a.html". Any exception leaves the original string to be hashed.
            val decoderUrl = URLDecoder.decode(url, "UTF-8")
            val index = decoderUrl.indexOf("?")
            // Only HTML pages with a query lose it; other URLs are hashed unchanged
            if (index != -1) {
                url = decoderUrl.substring(0, index)
                log("remove query .... ,mime =$mimeType ,url =$url")
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    // A null MD5 result becomes an empty key.
    return Md5Utils.md5(url)?:""
}
