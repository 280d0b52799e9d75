/*
 * Holds constants for the hybrid web layer: cache directory and size limits, type codes, keys for
 * config, headers, error codes and events, and a script template for load metrics. Each is a const
 * val in a companion object, so Kotlin inlines the value at its use sites, and changing one means
 * rebuilding those users.
 */
package com.didi.onehybrid.business

class FusionConstants {
    companion object {
        const val OFFLINE = "offline"

        const val DISK = 1

        const val HYBRID_DIR = "fusioncache"
        const val SCHEME_VERSION = 2

        const val DEFAULT_FLAG = "1"

        /**
         * 最大目录个数
         */
        const val MAX_DIR_LEN = 11

        /**
         * 最大缓存大小,150M
         */
        const val MAX_CACHE_SIZE = 150L * 1024L * 1024L
        const val ENTRY_COUNT = 5
        const val VERSION_CODE = 202206

        /**
         * 缓存相关
         */

        /**
         * 内存缓存大小设置为本地缓存大小的0.1
         */
        const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.1f

        /**
         * 启用内存缓存的前提是，可使用内存堆大小的比例
         */
        const val MAX_SIZE_MULTIPLIER = 0.0f

        const val SOURCE_TYPE_ONE = 1
        const val SOURCE_TYPE_TWO = 2

        const val CACHE_TYPE_THREE = 3

        /**
         * fusion框架相关
         */
        const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
        const val FUSION_URL_SENSITIVE_KRY = "param_key"
        const val FUSION_URL_SENSITIVE_VALUE = "param_value"
        const val WEB_DELEGATE = "webDelegate"
        const val WEB_ASSEMBLER = "webAssembler"
        const val WHITE_CHECKER = "whiteChecker"

        //header 和debug 报错相关
        const val FUSION_HEADER_KEY = "fusion_source"
        const val FUSION_HEADER_SOURCE_CACHE = "cache"
        const val FUSION_HEADER_SOURCE_NET = "net"
        /**
         * The offline source marker is the string "0", not a word like the cache and net markers,
         * so checks must compare against this constant.
         */
        const val FUSION_HEADER_SOURCE_OFFLINE = "0"
        /**
         * Standard CORS response header name.
         */
        const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
        const val FUSION_UA = "FusionKit/2.0.0"
        const val ACTIVE = 1
        const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
        /**
         * Codes 400 to 403 are Strings, while ERROR_CODE_NO_MODULE_ID below is an Int, so the two
         * kinds cannot be compared without conversion.
         */
        const val ERROR_CODE_CALLBACK = "400"
        const val ERROR_CODE_INVALID_ARGUMENTS = "401"
        const val ERROR_CODE_NO_INTERFACE = "402"
        const val ERROR_CODE_NO_MODULE = "403"
        const val ERROR_CODE_NO_MODULE_ID = 10023

        /**
         * 网络请求重试次数
         */
        const val HTTP_RETRY_LIMIT = 4
        const val FUSION_OFFLINE_DEF_EVENT = "fusion_offline_event"
        const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
        const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

        /**
         * 敏感参数监控
         */
        const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
        const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
        const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
        const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

        const val NO_FLAGS = 0

        /**
         * 漏斗模型注入的参数格式：webviewLoadTime, behavior_id, launch_state, net_state, brand, async_load, login_state, prior_start_web
         */
        const val METRICS_SCRIPT = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""
    }
}
