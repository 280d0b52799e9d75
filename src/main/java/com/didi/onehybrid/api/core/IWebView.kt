package com.didi.onehybrid.api.core

/**
 * The hybrid container's web view, made by a WebViewFactory.
 */
interface IWebView
