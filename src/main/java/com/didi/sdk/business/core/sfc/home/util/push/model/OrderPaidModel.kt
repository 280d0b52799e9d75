package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * The order was paid.
 */
data class OrderPaidModel(val orderId: String)
