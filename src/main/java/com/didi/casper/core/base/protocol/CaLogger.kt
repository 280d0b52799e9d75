/*
 * Sends each Casper log message to android.util.Log under one tag: a Throwable as an error with
 * its stack trace, anything else at debug level.
 */
package com.didi.casper.core.base.protocol

import android.util.Log

/**
 * Casper 日志，写到 android.util.Log
 */
object CaLogger {
    fun log(message: Any?) {
        if (message is Throwable) Log.e("Casper", message.toString(), message) else Log.d("Casper", message.toString())
    }
}
