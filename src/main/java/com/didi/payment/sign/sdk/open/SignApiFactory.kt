/*
 * Hands out a new, empty ISignApi object on every call.
 */
package com.didi.payment.sign.sdk.open

object SignApiFactory {
    fun create(): ISignApi = object : ISignApi {}
}
