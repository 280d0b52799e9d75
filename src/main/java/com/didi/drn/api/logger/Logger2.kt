/*
 * Declares a one-method sink that takes a message string to log.
 */
package com.didi.drn.api.logger

interface Logger2 {
    fun log(msg:String)
}
