/*
 * Strips privacy-flagged request headers or parameters for a URL, using the private data strategy
 * from the network manager's config. Both functions return the input map itself when it is null,
 * when removal is off, when no strategy exists or when the strategy skips this URL. Otherwise they
 * copy the unflagged entries into a new map.
 */
package com.didi.sdk.foundation.net.util

import com.didi.sdk.foundation.net.NetworkManager

fun removePrivacyHeader(params: Map<String, Any?>?, url: String): Map<String, Any?>? {
    if (params == null) return params
    if (!NetworkManager.getInstance().isPrivacyRemoveEnabled()) {
        return params
    }
    val privateDataStrategy = NetworkManager.getInstance().getConfig()?.getPrivateDataStrategy()
    if (null == privateDataStrategy || !privateDataStrategy.shouldRemoveHeaders(url)) {
        return params
    }

    // mutableMapOf preserves insertion order, so kept entries stay in their original order; for
    // example {a=1, token=x} with token flagged becomes {a=1}.
    val result = mutableMapOf<String, Any?>()
    for ((key, value) in params) {
        if (privateDataStrategy.isPrivacyHeader(key, url)) {
            continue
        }
        result[key] = value
    }
    return result
}

fun removePrivacyParam(params: Map<String, Any?>?, url: String): Map<String, Any?>? {
    if (params == null) return params
    if (!NetworkManager.getInstance().isPrivacyRemoveEnabled()) {
        return params
    }
    val privateDataStrategy = NetworkManager.getInstance().getConfig()?.getPrivateDataStrategy()
    if (null == privateDataStrategy || !privateDataStrategy.shouldRemoveParams(url)) {
        return params
    }

    val result = mutableMapOf<String, Any?>()
    for ((key, value) in params) {
        if (privateDataStrategy.isPrivacyParam(key, url)) {
            continue
        }
        result[key] = value
    }
    return result
}
