/*
 * Returns whatever SignApiFactory.create gives, exposing the sign API through one access point.
 */
package com.didi.payment.sign.sdk.sign

object SignApiProvider {
    fun getSignApi(): com.didi.payment.sign.sdk.open.ISignApi {
        return com.didi.payment.sign.sdk.open.SignApiFactory.create()
    }
}
