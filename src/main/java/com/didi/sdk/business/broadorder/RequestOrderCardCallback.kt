package com.didi.sdk.business.broadorder

/**
 * The callback of an order card's request, bound to the order it was made for.
 */
open class RequestOrderCardCallback(val orderId: String?)
