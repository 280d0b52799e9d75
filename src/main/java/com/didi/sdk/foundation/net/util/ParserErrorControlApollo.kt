/*
 * Parse-error handling is gated by a remote toggle, with the toggle's state persisted in key-value
 * storage. The flag is read from storage once, when the object initializes. The toggle callback
 * registered afterwards only rewrites storage, so a change takes effect from the next process
 * start.
 */
package com.didi.sdk.foundation.net.util

import com.didi.sdk.business.api.ApolloServices
import com.didi.sdk.business.api.KVStorageServices
import com.didichuxing.apollo.sdk.IToggle

/**
 * 主要用于解析错误时的个案控制，默认 false
 */
object ParserErrorControlApollo {
    private const val PARSER_ERROR_CONTROL_KEY = "PARSER_ERROR_CONTROL"

    private val mParserErrorStorage = KVStorageServices.getProvider().getStorage("parser_error_control")

    // Value stored by the toggle listener; read once per process start
    private val mParserErrorControl: Boolean = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL_KEY, false)

    init {
       ApolloServices.getProvider().getToggle("hhdriver_parser_error_control") { toggle -> refreshParserErrorControl(toggle) }
    }

    /**
     * A null or disabled toggle stores false; otherwise true is stored under the same key the flag
     * is read from.
     */
    private fun refreshParserErrorControl(toggle: IToggle?) {
        if (toggle != null && toggle.isEnabled()) {
            mParserErrorStorage.putBoolean("PARSER_ERROR_CONTROL", true)
        }else{
            mParserErrorStorage.putBoolean("PARSER_ERROR_CONTROL", false)
        }
    }

    fun parserErrorControlEnabled(): Boolean {
        return mParserErrorControl
    }
}
