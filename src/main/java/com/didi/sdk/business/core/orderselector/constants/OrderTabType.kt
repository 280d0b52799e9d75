/*
 * Lists the order selector's tabs; HH_SELECTOR is the only one.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * The order selector's tabs.
 */
enum class OrderTabType {
    HH_SELECTOR
}
