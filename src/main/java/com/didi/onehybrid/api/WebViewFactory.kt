/*
 * Contract for building an IWebView bound to a given Android Context.
 */
package com.didi.onehybrid.api

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface WebViewFactory {
    fun createWebView(context: Context): IWebView
}
