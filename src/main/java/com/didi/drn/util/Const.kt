/*
 * Holds the string constants for DynamicReactNative: the scheme, host and paths of its page links,
 * readable labels and event names for tracking page views, bundle downloads and loads, and
 * rendering, and keys for the timing points within those events.
 */
package com.didi.drn.util

object Const {

    /**
     * DynamicReactNative链接前缀部分
     */
    const val SCHEME_DRN_HOST = "router"

    const val SCHEME_DRN = "drn"

    const val SCHEME_DRN_PATH = "/page"

    /**
     * Begins with SCHEME_DRN_PATH, so any check that "/page" is a prefix also matches this
     * fragment path.
     */
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    /**
     * DynamicReactNative埋点名称
     */
    const val PAGE_QUIT = "页面退出"

    const val PAGE_VIEW = "页面访问"

    const val BUNDLE_DOWNLOAD_BASE = "Base Bundle 下载"

    const val BUNDLE_LOAD_BASE = "Base Bundle 加载"

    const val BUNDLE_DOWNLOAD_BIZ = "Biz Bundle 下载"

    const val BUNDLE_LOAD_BIZ = "Biz Bundle 加载"

    const val BUNDLE_FETCH_BIZ_NAME = "drn_bundle_fetch_biz"

    const val PAGE_QUIT_NAME = "drn_page_quit"

    const val PAGE_VIEW_NAME = "pageView"

    const val BUNDLE_DOWNLOAD_BASE_NAME = "drn_bundle_download_base"

    /**
     * Timing keys come in start and end pairs, as here and for engine fetching, biz bundle
     * requests, biz bundle loads and rendering.
     */
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"

    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"

    const val BUNDLE_LOAD_BASE_NAME = "drn_bundle_load_base"

    const val BUNDLE_FETCH_BIZ = "Biz Bundle 下载"

    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"

    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"

    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"

    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"

    const val BUNDLE_DOWNLOAD_BIZ_NAME = "drn_bundle_download_biz"

    const val BUNDLE_LOAD_BIZ_NAME = "drn_bundle_load_biz"

    const val RENDER_START = "renderStart"

    const val RENDER_FINISH = "renderFinish"

    const val PAGE_FCP_NAME = "page_fcp"

    const val FCP = "FCP"

    const val OPEN_PAGE_START = "openPageStart"

    const val GET_ENGINE_START = "getEngineStart"

    const val GET_ENGINE_END = "getEngineEnd"

    const val PAGE_FCP = "FCP"

    const val CONST_IS_FATAL = "isFatal"

    const val TRACK_END = "end"

    /**
     * Written with a hyphen, while the prefix below uses an underscore, so this name does not
     * start with that prefix.
     */
    const val CONST_BASE_BUNDLE_NAME = "drn-base"

    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"
}
